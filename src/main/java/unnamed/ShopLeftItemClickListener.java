package unnamed;

import android.view.View;

/** Opens the product in the left half of a shop home row. */
final class ShopLeftItemClickListener implements View.OnClickListener {
	private final ShopHomeAdapter adapter;
	private final ContactItem item;

	ShopLeftItemClickListener(ShopHomeAdapter adapter, ContactItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		ActionDispatcher.dispatch(adapter.activity, item.actionItem, null);
	}
}
