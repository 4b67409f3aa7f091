package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one category row under the gallery. */
final class ListItemHolder {
	TextView title;
	ImageView icon;

	ListItemHolder(GalleryListAdapter adapter) {
	}
}
