/*
 * Asks in a dialog before exiting web mode. OK hands over to ExitDialogAltListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3244229.R;

/** The floating exit button asks before it ends the app. */
final class HtmlModeExitPromptAlt implements View.OnClickListener {
	final HtmlModeInitializer initializer;

	HtmlModeExitPromptAlt(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public final void onClick(View view) {
		// Cancel has no listener, so it only closes the dialog.
		new AlertDialog.Builder(this.initializer.host.activity).setIcon(R.drawable.pin).setTitle(R.string.app_name)
				.setMessage(R.string.alert_exit).setPositiveButton(R.string.ok, new ExitDialogAltListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
