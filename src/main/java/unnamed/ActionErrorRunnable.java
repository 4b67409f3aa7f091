/*
 * Shows an error dialog for an action that threw, with the exception message, a retry button
 * handled by ActionErrorRetryListener and a close button handled by ActionErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

final class ActionErrorRunnable implements Runnable {
	final ActionWorker worker;
	private Exception error;

	ActionErrorRunnable(ActionWorker actionWorker, Exception error) {
		this.worker = actionWorker;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is swallowed, and setLoadingState is
		// then skipped because it comes after show.
		try {
			new AlertDialog.Builder(ActionView.getContext(worker.view)).setIcon(R.drawable.info).setTitle(R.string.dialog_title_error).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_btnok_retry, new ActionErrorRetryListener(this)).setNegativeButton(R.string.dialog_btncancel_close, new ActionErrorFinishListener(this)).show();
			ActionView.setLoadingState(this.worker.view, true);
		} catch (Exception e) {
		}
	}
}
