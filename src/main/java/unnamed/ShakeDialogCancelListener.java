/*
 * A dialog button listener that dismisses the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the shake's error dialog. */
final class ShakeDialogCancelListener implements DialogInterface.OnClickListener {
	ShakeDialogCancelListener(ShakeErrorDialogTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
