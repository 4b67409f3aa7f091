/*
 * Merges the list data from the last fetch into the gallery's banner and photo lists and updates
 * the adapters and categories. It first either empties both lists (clearOnLoad) or strips a
 * trailing loading marker from each. It then sets up the categories when both lists are empty and
 * updates them otherwise. Banner items take precedence: the response's photo items are used only
 * when it has no banner items. Finally it hands the data to the activity's onListDataLoaded and
 * clears the loading flag.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryLoadRunnable implements Runnable {
	public GalleryLoadRunnable(CListGalleryView galleryview) {
		gallery = galleryview;
	}

	@Override
	public final void run() {
		if(CListGalleryView.isClearOnLoad(gallery)) {
			CListGalleryView.getBannerItems(gallery).clear();
			CListGalleryView.getPhotoItems(gallery).clear();
		} else {
			// Drop the trailing loading marker before the new page is appended
			if(CListGalleryView.getBannerItems(gallery).size() > 0 && (CListGalleryView.getBannerItems(gallery).get(CListGalleryView.getBannerItems(gallery).size() - 1) instanceof LoadingPagerMarker)) {
				CListGalleryView.getBannerItems(gallery).remove(CListGalleryView.getBannerItems(gallery).size() - 1);
				// When pageCount is 1, the adapter is pointed at the trimmed list and notified at
				// once; the cast here expects the gallery to hold a GalleryPagerAdapter.
				if(CListGalleryView.getPageCount(gallery) == 1) {
					GalleryPagerAdapter gallerypageradapter = (GalleryPagerAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					gallerypageradapter.items = CListGalleryView.getBannerItems(gallery);
					gallerypageradapter.notifyDataSetChanged();
				}
			}
			if(CListGalleryView.getPhotoItems(gallery).size() > 0 && (CListGalleryView.getPhotoItems(gallery).get(CListGalleryView.getPhotoItems(gallery).size() - 1) instanceof LoadingGalleryMarker)) {
				CListGalleryView.getPhotoItems(gallery).remove(CListGalleryView.getPhotoItems(gallery).size() - 1);
				if(CListGalleryView.getPageCount(gallery) == 1) {
					GalleryImageAdapter galleryimageadapter = (GalleryImageAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					galleryimageadapter.items = CListGalleryView.getPhotoItems(gallery);
					galleryimageadapter.notifyDataSetChanged();
				}
			}
		}
		// After a clear both lists are empty, so with clearOnLoad set this always takes the setup
		// branch.
		if(CListGalleryView.getBannerItems(gallery).size() <= 0 && CListGalleryView.getPhotoItems(gallery).size() <= 0)
			gallery.setupCategories(CListGalleryView.getListData(gallery).categories);
		else
			CListGalleryView.updateCategories(gallery, CListGalleryView.getListData(gallery).categories);
		if(CListGalleryView.getListData(gallery).bannerItems.size() > 0) {
			for(Iterator iterator = CListGalleryView.getListData(gallery).bannerItems.iterator(); iterator.hasNext(); CListGalleryView.getBannerItems(gallery).add((BannerItem)iterator.next()));
			int pageCount = CListGalleryView.getListData(gallery).paging.pageCount;
			CListGalleryView.getPage(gallery);
			// Page 1 gets a new GalleryPagerAdapter over the banner list. Later pages repoint and
			// notify the existing adapter, and a failed cast or update there is ignored.
			if(CListGalleryView.getPage(gallery) > 1) {
				try {
					GalleryPagerAdapter gallerypageradapter1 = (GalleryPagerAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					gallerypageradapter1.items = CListGalleryView.getBannerItems(gallery);
					gallerypageradapter1.notifyDataSetChanged();
				} catch(Exception exception) {
				}
			} else {
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryPagerAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		} else if(CListGalleryView.getListData(gallery).photoItems.size() > 0) {
			for(Iterator iterator1 = CListGalleryView.getListData(gallery).photoItems.iterator(); iterator1.hasNext(); CListGalleryView.getPhotoItems(gallery).add((PhotoItem)iterator1.next()));
			int pageCount = CListGalleryView.getListData(gallery).paging.pageCount;
			CListGalleryView.getPage(gallery);
			// Photos follow the same split between page 1 and later pages, using
			// GalleryImageAdapter.
			if(CListGalleryView.getPage(gallery) > 1) {
				try {
					GalleryImageAdapter galleryimageadapter1 = (GalleryImageAdapter)CListGalleryView.getGallery(gallery).getAdapter();
					galleryimageadapter1.items = CListGalleryView.getPhotoItems(gallery);
					galleryimageadapter1.notifyDataSetChanged();
				} catch(Exception exception1) {
				}
			} else {
				CListGalleryView.getGallery(gallery).setAdapter(new GalleryImageAdapter(gallery, CListGalleryView.getActivity(gallery)));
			}
		}
		CListGalleryView.getActivity(gallery).onListDataLoaded(CListGalleryView.getListData(gallery));
		// The loading flag is cleared only after the lists and adapters are updated, so the
		// isLoading check in GalleryItemSelectListener holds off the next page until this point.
		CListGalleryView.setLoading(gallery, false);
	}

	private CListGalleryView gallery;
}
