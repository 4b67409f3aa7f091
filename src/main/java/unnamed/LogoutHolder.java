/*
 * A click opens a confirm dialog on the settings holder's activity. Confirm hands this object to a
 * LogoutDialogListener; cancel has a null listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3244229.R;

/** The options' logout entry: asks before logging out. */
final class LogoutHolder implements View.OnClickListener {
	/**
	 * Non-private and final, because the confirm listener receives this object rather than the
	 * holder itself.
	 */
	final SettingsHolder listener;

	LogoutHolder(SettingsHolder listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(listener.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.Dialog_Title_Notice)
				.setMessage(R.string.U_Logout_Confirm).setPositiveButton(R.string.Button_Confirm, new LogoutDialogListener(this))
				.setNegativeButton(R.string.Button_Cancel, null).show();
	}
}
