package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.OptionListActivity;

/** The menu bar's settings entry: closes the bar and opens the options list. */
final class SettingsClickListener implements View.OnClickListener {
	private final ActionListAdapter adapter;

	SettingsClickListener(ActionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.bar.toggle();
		adapter.activity.startActivity(new Intent(adapter.activity, OptionListActivity.class));
	}
}
