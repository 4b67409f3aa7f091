/*
 * On a click, dispatches the goods row's second action through ActionDispatcher with the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

/** Opens the second action of a goods row. */
final class SecondActionClickListener implements View.OnClickListener {
	private ShopOrderAdapter adapter;
	private OrderItem item;

	SecondActionClickListener(ShopOrderAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Index 1 means the item must have at least two actions; item.actions is read at click
		// time.
		ActionDispatcher.dispatch(this.adapter.activity, (ActionItem) this.item.actions.get(1), null);
	}
}
