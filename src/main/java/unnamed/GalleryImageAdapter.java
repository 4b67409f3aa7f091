/*
 * Adapter that shows the gallery's photo items as rounded images sized to the gallery's image
 * width and height. The items field is package-visible so GalleryLoadRunnable can swap in the
 * current list and call notifyDataSetChanged. Each bound view gets a GalleryImageClickListener for
 * its photo.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	GalleryImageAdapter(CListGalleryView clistgalleryview, BaseActivity baseactivity) {
		super();
		gallery = clistgalleryview;
		items = CListGalleryView.getPhotoItems(clistgalleryview);
		activity = baseactivity;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long)i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ImageView imageview = null;
		if(view == null) {
			// When there is no view to reuse, a null entry yields a null view instead of a new
			// image.
			if((PhotoItem)items.get(i) == null)
				return imageview;
			imageview = new RoundImageView(activity);
			imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)));
			imageview.setAdjustViewBounds(false);
			imageview.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageview = (ImageView)view;
		}
		PhotoItem photoitem = (PhotoItem)items.get(i);
		// The URL builder and the loader both get the same width and height as the view's layout
		// params.
		activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, photoitem.imageUrl, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery)), imageview, activity.imageOptions, CListGalleryView.getImageWidth(gallery), CListGalleryView.getImageHeight(gallery), null, 0);
		imageview.setClickable(true);
		// A new listener is set on every bind, so a recycled view clicks through to the photo it
		// currently shows.
		imageview.setOnClickListener(new GalleryImageClickListener(this, photoitem));
		return imageview;
	}

	ArrayList items;
	final CListGalleryView gallery;
	private BaseActivity activity;
}
