/*
 * Fades the activity's loading view from opaque to transparent over 1000 ms.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3244229.main;

public final class FadeOutRunnable implements Runnable {
	private main activity;

	public FadeOutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation ani = new AlphaAnimation(1, 0);
		ani.setDuration(1000);
		main.getLoadingView(this.activity).startAnimation(ani);
		// The view is set to GONE right after the animation starts, so it is hidden regardless of
		// the fade.
		main.getLoadingView(this.activity).setVisibility(View.GONE);
	}
}
