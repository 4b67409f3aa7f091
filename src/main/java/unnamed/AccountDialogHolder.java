/*
 * Reads the stored login name when the options' account entry is tapped and shows a dialog naming
 * it. Its manage button hands this holder to OpenAccountDialogListener, and its cancel button only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client3244229.R;

/** The options' account entry: names the account in use and offers to manage it. */
final class AccountDialogHolder implements View.OnClickListener {
	final SettingsHolder listener;

	AccountDialogHolder(SettingsHolder listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View view) {
		// The name is read on every tap rather than kept, so the dialog names the account last
		// saved under "login".
		String username = listener.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(listener.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.accounts)
				.setMessage(listener.activity.getString(R.string.current_account, username))
				.setPositiveButton(R.string.manage, new OpenAccountDialogListener(this))
				.setNegativeButton(R.string.Button_Cancel, null).show();
	}
}
