/*
 * Dismisses the page's alert on OK. The client passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the page's alert. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(FileChooserChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
