/*
 * Merges a loaded page into CListFullView's action and photo lists and its list adapter, then
 * refreshes the list and clears the refreshing flag. Banner items go into the action list behind
 * an ActionCardAdapter; photo items go into the photo list behind a PhotoCardAdapter. The first
 * page gets a new adapter, while later pages re-point the existing adapter at the list and notify
 * it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListFullView;

import java.util.ArrayList;

public final class ListFullUpdateRunnable implements Runnable {

    private CListFullView view;

    public ListFullUpdateRunnable(CListFullView view) {
        this.view = view;
    }

    /**
     * Appends the loaded items to the list and updates or sets its adapter.
     */
    @Override
    public final void run() {
        CListFullView.getLoadingView(view).setVisibility(View.GONE);
        // On reset both lists are emptied first, so this page's items replace the old ones instead
        // of being appended.
        if (CListFullView.isReset(view)) {
        	CListFullView.getActionItems(view).clear();
        	CListFullView.getPhotoItems(view).clear();
        } else {
            // When the list already ends with an ActionCard and there is a single page, the
            // current adapter is re-pointed at the action list and notified before the new items
            // are added.
            if (CListFullView.getActionItems(view).size() > 0 && CListFullView.getActionItems(view).get(CListFullView.getActionItems(view).size() - 1) instanceof ActionCard) {
                if (CListFullView.getPageCount(view) == 1) {
                    ActionCardAdapter adapter = (ActionCardAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getActionItems(view);
                    adapter.notifyDataSetChanged();
                }
            }

            if (CListFullView.getPhotoItems(view).size() > 0 && CListFullView.getPhotoItems(view).get(CListFullView.getPhotoItems(view).size() - 1) instanceof PhotoCard) {
                if (CListFullView.getPageCount(view) == 1) {
                    PhotoCardAdapter adapter = (PhotoCardAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getPhotoItems(view);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Banners take precedence: photo items are only read when the result holds no banner
        // items.
        if (CListFullView.getLoadResult(view).bannerItems.size() > 0) {
            for (BannerItem banner : (ArrayList<BannerItem>) CListFullView.getLoadResult(view).bannerItems) {
                CListFullView.getActionItems(view).add(banner);
            }

            // From page 2 on the existing adapter is reused; if it is not an ActionCardAdapter,
            // the ClassCastException is swallowed and the new items stay in the list without being
            // shown.
            if (CListFullView.getPage(view) > 1) {
                try {
                    ActionCardAdapter adapter = (ActionCardAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getActionItems(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
				// The new adapter holds the same list object, so later appends reach it through
				// this list.
				CListFullView.getListView(view).setAdapter(new ActionCardAdapter(view, CListFullView.getContext(view), CListFullView
						.getImageOptions(view), CListFullView.getActionItems(view)));
            }
        } else if (CListFullView.getLoadResult(view).photoItems.size() > 0) {
            for (PhotoItem photo : (ArrayList<PhotoItem>) CListFullView.getLoadResult(view).photoItems) {
            	CListFullView.getPhotoItems(view).add(photo);
            }

            // Same rule as the banner branch: page 2 and later update the current
            // PhotoCardAdapter, and a different adapter type is ignored.
            if (CListFullView.getPage(view) > 1) {
                try {
                    PhotoCardAdapter adapter = (PhotoCardAdapter) CListFullView.getListView(view).getAdapter();
                    adapter.items = CListFullView.getPhotoItems(view);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
				CListFullView.getListView(view).setAdapter(new PhotoCardAdapter(view, CListFullView.getContext(view), CListFullView.getImageOptions(view),
						CListFullView.getPhotoItems(view)));
            }
        }

        // The list is refreshed before the refreshing flag is cleared.
        CListFullView.refreshList(view);
        CListFullView.setRefreshing(view, false);
    }
}
