/*
 * Handles a tap on the splash banner loaded by SplashImageLoadTask: it dispatches the task's first
 * item, cancels the pending fade-out and hides the loading view. With no items the tap does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.main;

final class ImageBannerClickListener implements View.OnClickListener {
	private SplashImageLoadTask owner;

	ImageBannerClickListener(SplashImageLoadTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(View v) {
		if (this.owner.items.size() > 0) {
			ActionDispatcher.dispatch(this.owner.activity, (ActionItem) this.owner.items.get(0), null);
			main.getHandler().removeCallbacks(main.getFadeOutRunnable(this.owner.activity));
			main.getLoadingView(this.owner.activity).setVisibility(View.GONE);
		}
	}
}
