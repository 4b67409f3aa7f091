package unnamed;

import android.view.MotionEvent;

/** Told of a touch on a scrolling view. */
public interface ScrollTouchCallback {
	void onTouch(MotionEvent event);
}
