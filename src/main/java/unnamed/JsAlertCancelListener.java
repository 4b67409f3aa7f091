package unnamed;

import android.content.DialogInterface;

/** Closes the dialog that shows a shop page's alert. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
	JsAlertCancelListener(DetailJsAlertClient client) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
