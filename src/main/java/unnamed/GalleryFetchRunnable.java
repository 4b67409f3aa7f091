/*
 * Loads one page of the gallery's list on a background thread. It marks the gallery as loading,
 * stores the result of ServerApi.loadList for the current page and extra parameter, clears the
 * first-load flag and dismisses the loading dialog. A failed status or an exception is handed to
 * the UI thread by posting GalleryFailedStatusRunnable or GalleryFetchErrorRunnable to
 * gallery.handler; a successful load goes to postLoaded.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGalleryView;

public final class GalleryFetchRunnable implements Runnable {
	public GalleryFetchRunnable(CListGalleryView galleryview) {
		gallery = galleryview;
	}

	@Override
	public final void run() {
		CListGalleryView.setLoading(gallery, true);
		try {
			CListGalleryView.setListData(gallery, ServerApi.loadList(CListGalleryView.getActivity(gallery), CListGalleryView.getActionItem(gallery), "", CListGalleryView.getPage(gallery), 0, CListGalleryView.getExtraParam(gallery)));
			CListGalleryView.setFirstLoad(gallery, false);
			CListGalleryView.getLoadingDialog(gallery).dismiss();
			if(!CListGalleryView.getListData(gallery).status.success) {
				ActionResult actionresult = CListGalleryView.getListData(gallery).status;
				String message = CListGalleryView.getListData(gallery).status.message;
				gallery.handler.post(new GalleryFailedStatusRunnable(this, actionresult, message));
				return;
			} else {
				CListGalleryView.postLoaded(gallery);
				return;
			}
		} catch(Exception exception) {
			// The exception path also clears the loading flag, so the isLoading check in
			// GalleryItemSelectListener no longer blocks a next-page request.
			CListGalleryView.getLoadingDialog(gallery).dismiss();
			CListGalleryView.setLoading(gallery, false);
			gallery.handler.post(new GalleryFetchErrorRunnable(this, exception));
		}
	}

	final CListGalleryView gallery;
}
