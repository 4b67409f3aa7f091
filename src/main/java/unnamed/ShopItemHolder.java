package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one goods row of an order. */
final class ShopItemHolder {
	ImageView image;
	TextView labelText;
	TextView titleText;
	TextView specText;
	TextView priceText;
	TextView quantityText;
	TextView firstActionButton;
	TextView secondActionButton;

	ShopItemHolder(ShopOrderAdapter adapter) {
	}
}
