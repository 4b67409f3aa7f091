package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one label row of the grid. */
final class LabelHolder {
	TextView text;
	ImageView icon;

	LabelHolder(LabelListAdapter adapter) {
	}
}
