package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a picture page of the gallery: image, title and summary. */
final class PagerItemHolder {
	ImageView image;
	TextView title;
	TextView summary;

	PagerItemHolder(GalleryPagerAdapter adapter, byte unused) {
	}
}
