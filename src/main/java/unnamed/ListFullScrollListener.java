package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListFullView;

/**
 * Scroll listener for the list view that loads the next page when the end of
 * the list is reached.
 * 
 */
public final class ListFullScrollListener implements ScrollCallback {

    private CListFullView view;

    /**
     * Instantiates the scroll listener to the list view.
     * 
     * @param view The view containing the list view to get the scrolls on.
     */
    public ListFullScrollListener(CListFullView view) {
        this.view = view;
    }

    /**
     * Method that is invoked when the list view is being scrolled.
     * 
     * @param firstVisibleItem The first visible item in the list view.
     * @param visibleItemCount The total number visible items on the list view.
     * @param totalItemCount The entire count of items in the list view.
     */
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A load starts only when the list overflows the screen and its last item is visible.
        if (visibleItemCount < totalItemCount) {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                // The first visible position is saved before the page check. Repeated scroll
                // events at the same spot therefore cannot start a second load.
                if (firstVisibleItem != CListFullView.getLastPosition(view)) {
                    CListFullView.setLastPosition(view, firstVisibleItem);
                    // Nothing happens on the last page or while loading is flagged. The page
                    // advances before the thread starts so the task fetches the new page.
                    if ((CListFullView.getPage(view) < CListFullView.getPageCount(view)) && !CListFullView.isLoading(view)) {
                    	CListFullView.setLoading(view, true);
                    	CListFullView.advancePage(view);
                        CListFullView.getLoadingView(view).setVisibility(View.VISIBLE);
                        new Thread(CListFullView.getLoadTask(view)).start();
                    }
                }
            }
        }
    }
}
