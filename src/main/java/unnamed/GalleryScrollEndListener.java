/*
 * Load callback that answers every onLoad by calling CListGalleryView.refresh for its gallery.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGalleryView;

public final class GalleryScrollEndListener implements LoadCallback {
	public GalleryScrollEndListener(CListGalleryView galleryview) {
		gallery = galleryview;
	}

	@Override
	public final void onLoad() {
		CListGalleryView.refresh(gallery);
	}

	private CListGalleryView gallery;
}
