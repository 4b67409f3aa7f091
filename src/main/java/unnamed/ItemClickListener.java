package unnamed;

import android.view.View;

/**
 * The tap on a goods row of an order. No screen of the client opens a goods line by its goodsId,
 * so the tap is taken and nothing opens.
 */
final class ItemClickListener implements View.OnClickListener {
	ItemClickListener(ShopOrderAdapter adapter, OrderItem item) {
	}

	@Override
	public final void onClick(View view) {
	}
}
