package unnamed;

import android.content.DialogInterface;

/** "Log in later": the dialog closes and the user stays logged out. */
final class CancelLoginListener implements DialogInterface.OnClickListener {
	CancelLoginListener(AccountClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
