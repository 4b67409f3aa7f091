/*
 * Dismisses the dialog for whichever button is pressed; the task passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the city picker's message dialog. */
final class CityLoadErrorListener implements DialogInterface.OnClickListener {
	CityLoadErrorListener(CityLoadTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
