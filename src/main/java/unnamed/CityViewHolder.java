package unnamed;

import android.widget.TextView;

/** The name view of one city row, kept as its tag. */
final class CityViewHolder {
	TextView nameText;

	CityViewHolder(CityListAdapter adapter, byte unused) {
	}
}
