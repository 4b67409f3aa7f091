package unnamed;

import android.view.View;

/** The tap on a goods row of an order: it opens what the row's goods open, their product's page. */
final class ItemClickListener implements View.OnClickListener {
	private final ShopOrderAdapter adapter;
	private final OrderItem item;

	ItemClickListener(ShopOrderAdapter adapter, OrderItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.action != null) {
			ActionDispatcher.dispatch(adapter.activity, item.action, null);
		}
	}
}
