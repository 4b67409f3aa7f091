package unnamed;

import android.widget.AbsListView;

import cn.zhui.client3244229.view.CListGridImgTxtView;

/**
 * Scroll listener for the grid view that loads the next page when the end of
 * the grid is reached.
 * 
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
	
    private CListGridImgTxtView view;

    /**
     * Instantiates the scroll listener to the grid view.
     * 
     * @param view The view containing the grid view to get the scrolls on.
     */
    public GridScrollListener(CListGridImgTxtView view) {
        this.view = view;
    }

    /**
     * Method that is invoked when the grid view is being scrolled.
     * 
     * @param firstVisibleItem The first visible item in the grid view.
     * @param visibleItemCount The total number visible items on the grid view.
     * @param totalItemCount The entire count of items in the grid view.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A load starts only when the grid overflows the screen and its last cell is visible.
        if (visibleItemCount < totalItemCount) {
            if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                // The last position is saved only when a load actually starts. The same spot can
                // trigger again once loading ends.
                if (firstVisibleItem != CListGridImgTxtView.getLastPosition(this.view)) {
                    if ((CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view)) && !CListGridImgTxtView.isLoading(this.view)) {
                        CListGridImgTxtView.setLastPosition(this.view, firstVisibleItem);
                        CListGridImgTxtView.setLoading(this.view, true);
                        // The page advances before the thread starts, so the load task fetches the
                        // next page. The loading view is shown first.
                        CListGridImgTxtView.advancePage(this.view);
                        CListGridImgTxtView.getLoadingView(this.view).show();
                        new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
                    }
                }
            }
        }
    }

    /**
     * Invoked when the scroll state of the grid view is changed.
     * 
     * @param view The view that is being scrolled on.
     * @param scrollState The new scroll state for the grid view.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Unused method.
    }
}
