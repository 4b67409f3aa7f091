package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3244229.view.BaseMenuBar;

/** Opens a row's action item; a row of the menu bar closes the bar first. */
final class ActionItemClickListener implements View.OnClickListener {
	private final Context context;
	private final BaseMenuBar bar;
	private final ActionItem item;

	ActionItemClickListener(ActionItemAdapter adapter, ActionItem item) {
		this.context = adapter.activity;
		this.bar = null;
		this.item = item;
	}

	ActionItemClickListener(ActionListAdapter adapter, ActionItem item) {
		this.context = adapter.activity;
		this.bar = adapter.bar;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (bar != null) {
			bar.toggle();
		}
		ActionDispatcher.dispatch(context, item, null);
	}
}
