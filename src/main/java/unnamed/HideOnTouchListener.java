/*
 * Dismisses the loading view as soon as it is touched: it cancels the pending FadeOutRunnable on
 * the shared handler, hides the view and consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.main;

public final class HideOnTouchListener implements View.OnTouchListener {
	private main activity;

	public HideOnTouchListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		main.getHandler().removeCallbacks(main.getFadeOutRunnable(this.activity));
		main.getLoadingView(this.activity).setVisibility(View.GONE);
		return true;
	}
}
