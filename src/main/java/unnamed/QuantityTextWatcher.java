package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3244229.view.WeShopOrderCartView;

/** Keeps the count typed or stepped for a product row and shows the cart's total again. */
public final class QuantityTextWatcher implements TextWatcher {
	private CartItemAdapter adapter;
	private CartEntry entry;

	public QuantityTextWatcher(CartItemAdapter adapter, CartEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		try {
			this.entry.count = Integer.parseInt(s.toString());
			WeShopOrderCartView.showTotal(this.adapter.view);
		} catch (NumberFormatException e) {
			// An empty field keeps the last count.
		}
	}
}
