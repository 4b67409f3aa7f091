/*
 * Title click handler for GalleryListAdapter rows: it first records the item as the gallery's
 * selected action and then calls refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListGalleryView;

final class GalleryListClickListener implements android.view.View.OnClickListener {
	GalleryListClickListener(GalleryListAdapter gallerylistadapter, ActionItem actionitem) {
		adapter = gallerylistadapter;
		item = actionitem;
	}

	@Override
	public final void onClick(View view) {
		CListGalleryView.setSelectedAction(adapter.gallery, item);
		CListGalleryView.refresh(adapter.gallery);
	}

	private GalleryListAdapter adapter;
	private ActionItem item;
}
