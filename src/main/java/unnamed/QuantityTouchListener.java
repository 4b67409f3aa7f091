package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Remembers which row's count field the user touched, so it takes the focus again after a rebind. */
public final class QuantityTouchListener implements View.OnTouchListener {
	private CartItemAdapter adapter;
	private int position;

	public QuantityTouchListener(CartItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		this.adapter.focusPosition = this.position;
		return false;
	}
}
