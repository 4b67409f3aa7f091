package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.R;

/** The options' share entry: tells others of the app, through any app that sends text. */
final class OptionsShareClickListener implements View.OnClickListener {
	private final SettingsHolder holder;

	OptionsShareClickListener(SettingsHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, holder.activity.getString(R.string.app_name) + " " + UrlConfig.getBaseUrl(holder.activity, ""));
		holder.activity.startActivity(Intent.createChooser(intent, holder.activity.getString(R.string.menu_share)));
	}
}
