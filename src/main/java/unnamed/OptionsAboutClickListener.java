/*
 * A click shows a dialog titled with the app name, with the current-version label and the version
 * name joined by a full-width colon. OK has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3244229.R;

/** The options' about entry: the app's name and version. */
final class OptionsAboutClickListener implements View.OnClickListener {
	private final SettingsHolder holder;

	OptionsAboutClickListener(SettingsHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(holder.activity).setIcon(R.drawable.info).setTitle(R.string.app_name)
				.setMessage(holder.activity.getString(R.string.current_version) + "：" + holder.activity.getString(R.string.version_name))
				.setPositiveButton(R.string.dialog_btn_ok, null).show();
	}
}
