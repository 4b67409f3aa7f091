package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the home list or of the menu bar's list. */
final class ViewHolder {
	ImageView icon;
	TextView title;
	TextView badge;
	TextView label;

	ViewHolder(ActionItemAdapter adapter) {
	}

	ViewHolder(ActionListAdapter adapter) {
	}
}
