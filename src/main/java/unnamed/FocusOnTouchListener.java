package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.main;

public final class FocusOnTouchListener implements View.OnTouchListener {
	public FocusOnTouchListener(main zhuiWebViewActivity) {
	}

	@Override
	public final boolean onTouch(View touchView, MotionEvent motionEvent) {
		// 0 and 1 are ACTION_DOWN and ACTION_UP. The case falls through to return false, so the
		// view still handles the touch itself.
		switch (motionEvent.getAction()) {
		case 0:
		case 1:
			if (!touchView.hasFocus()) {
				touchView.requestFocus();
			}
		default:
			return false;
		}
	}
}
