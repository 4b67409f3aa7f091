/*
 * Dispatches the first entry of the order item's actions through ActionDispatcher with the
 * adapter's activity; the list must be non-empty, or get(0) throws.
 */
package unnamed;

import android.view.View;

/** Opens the first action of a goods row. */
final class FirstActionClickListener implements View.OnClickListener {
	private ShopOrderAdapter adapter;
	private OrderItem item;

	FirstActionClickListener(ShopOrderAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(this.adapter.activity, (ActionItem) this.item.actions.get(0), null);
	}
}
