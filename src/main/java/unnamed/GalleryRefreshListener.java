/*
 * On a refresh callback, re-delivers the list data the gallery already holds to the activity's
 * onListDataLoaded, without fetching anything.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGalleryView;

public final class GalleryRefreshListener implements RefreshCallback {
	public GalleryRefreshListener(CListGalleryView galleryview) {
		gallery = galleryview;
	}

	@Override
	public final void onRefresh() {
		CListGalleryView.getActivity(gallery).onListDataLoaded(CListGalleryView.getListData(gallery));
	}

	private CListGalleryView gallery;
}
