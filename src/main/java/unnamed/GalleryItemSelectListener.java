/*
 * Reacts to the gallery's selection. Only position 0 leaves the hosting activity's container
 * touchable. Selecting the last item of the loaded pages starts the next page's fetch on a new
 * thread, and that page is appended rather than cleared.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	public GalleryItemSelectListener(CListGalleryView galleryview, ListData listdata) {
		gallery = galleryview;
		data = listdata;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		if(i == 0)
			CListGalleryView.getActivity(gallery).container.setTouchable(true);
		else
			CListGalleryView.getActivity(gallery).container.setTouchable(false);
		// Load the next page once the last loaded item is selected
		if(data.bannerItems.size() * CListGalleryView.getPage(gallery) - 1 == i && CListGalleryView.getPage(gallery) < CListGalleryView.getPageCount(gallery) && !CListGalleryView.isLoading(gallery)) {
			CListGalleryView.setClearOnLoad(gallery, false);
			CListGalleryView.nextPage(gallery);
			(new Thread(CListGalleryView.getFetchRunnable(gallery))).start();
			return;
		} else {
			return;
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}

	private CListGalleryView gallery;
	private ListData data;
}
