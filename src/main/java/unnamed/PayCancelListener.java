package unnamed;

import android.content.DialogInterface;

/** The UnionPay plugin could not start and the user gives up: closes the prompt. */
final class PayCancelListener implements DialogInterface.OnClickListener {
	PayCancelListener(PayTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
