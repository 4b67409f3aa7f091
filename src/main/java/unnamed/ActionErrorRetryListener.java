/*
 * Retries a failed action from the error dialog's positive button by showing the view's progress
 * dialog again and running the view's worker on a fresh thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.ActionView;

final class ActionErrorRetryListener implements DialogInterface.OnClickListener {
	private ActionErrorRunnable owner;

	ActionErrorRetryListener(ActionErrorRunnable actionErrorRunnable) {
		this.owner = actionErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getProgressDialog(owner.worker.view).show();
		// A Thread can only be started once, so each retry wraps the reused worker in a new one.
		new Thread(ActionView.getWorker(owner.worker.view)).start();
	}
}
