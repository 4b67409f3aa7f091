/*
 * Click handler for a gallery photo: it points the gallery's action at the photo's param and
 * starts a new fetch from page 1 on a new thread, behind a new loading dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListGalleryView;

final class GalleryImageClickListener implements android.view.View.OnClickListener {
	GalleryImageClickListener(GalleryImageAdapter galleryimageadapter, PhotoItem photoitem) {
		adapter = galleryimageadapter;
		item = photoitem;
	}

	@Override
	public final void onClick(View view) {
		// Reload the list from the first page for the clicked photo
		CListGalleryView.setPage(adapter.gallery, 1);
		CListGalleryView.getActionItem(adapter.gallery).actionParam = item.param;
		// With clearOnLoad set, GalleryLoadRunnable empties both item lists instead of appending
		// the new page.
		CListGalleryView.setClearOnLoad(adapter.gallery, true);
		CListGalleryView.setLoadingDialog(adapter.gallery, LoadingDialog.create(view.getContext()));
		CListGalleryView.getLoadingDialog(adapter.gallery).show();
		(new Thread(CListGalleryView.getFetchRunnable(adapter.gallery))).start();
	}

	private GalleryImageAdapter adapter;
	private PhotoItem item;
}
