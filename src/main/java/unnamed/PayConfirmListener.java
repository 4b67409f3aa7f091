package unnamed;

import android.content.DialogInterface;

/** The UnionPay plugin could not start: tries the payment once more. */
final class PayConfirmListener implements DialogInterface.OnClickListener {
	private PayTask task;

	PayConfirmListener(PayTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new PayTask(this.task.activity, this.task.activity.actionItem, this.task.activity, 2).execute();
	}
}
