package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
	public FocusOnTouchListener(main activity) {
	}

	@Override
	public final boolean onTouch(View touchView, MotionEvent motionEvent) {
		// The case falls through to return false, so the view still handles the touch itself.
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!touchView.hasFocus()) {
				touchView.requestFocus();
			}
		default:
			return false;
		}
	}
}
