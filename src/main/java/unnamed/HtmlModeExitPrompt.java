/*
 * Asks in a dialog before exiting web mode. OK hands over to ExitDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3244229.R;

/** The toolbar's exit button asks before it ends the app. */
final class HtmlModeExitPrompt implements View.OnClickListener {
	final HtmlModeInitializer initializer;

	HtmlModeExitPrompt(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public final void onClick(View view) {
		// Cancel has no listener, so it only closes the dialog.
		new AlertDialog.Builder(this.initializer.host.activity).setIcon(R.drawable.pin).setTitle(R.string.app_name)
				.setMessage(R.string.alert_exit).setPositiveButton(R.string.ok, new ExitDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
