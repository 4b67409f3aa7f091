package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a commodity page of the gallery. */
final class PagerHolder {
	ImageView image;
	TextView name;
	TextView price;
	TextView marketPrice;

	PagerHolder(GalleryPagerAdapter adapter, byte unused) {
	}
}
