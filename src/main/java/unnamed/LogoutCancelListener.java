package unnamed;

import android.content.DialogInterface;

/** Declining the logout: the dialog closes and the account stays. */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
	LogoutCancelListener(AccountClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
