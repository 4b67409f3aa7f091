package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the picture viewer's menu. */
final class ItemViewHolder {
	ImageView icon;
	TextView label;

	ItemViewHolder(ItemAdapter adapter) {
	}
}
