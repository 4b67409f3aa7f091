/*
 * Switches the main activity between its loading view and its action list: a state whose toString
 * is "hide" hides the loading view and shows the list, and any other state does the reverse. A
 * null state throws on toString.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

public final class ToggleVisibilityRunnable implements Runnable {
	private main activity;
	private Object state;

	public ToggleVisibilityRunnable(main activity, Object state) {
		this.activity = activity;
		this.state = state;
	}

	@Override
	public final void run() {
		if ("hide".equals(state.toString())) {
			this.activity.findViewById(R.id.ll_loading).setVisibility(View.GONE);
			this.activity.findViewById(R.id.actionlist).setVisibility(View.VISIBLE);
			return;
		}
		this.activity.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.actionlist).setVisibility(View.GONE);
	}
}
