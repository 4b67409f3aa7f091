/*
 * Shows an error dialog with the message from task.result.status. It must run on a thread that can
 * show an AlertDialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;

/** Tells that automatic registration was refused, with the server's reason. */
final class RegisterFailRunnable implements Runnable {
	private final RegisterTask task;

	RegisterFailRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// task.result is read only when this runs, so it must already hold the server's answer.
		new AlertDialog.Builder(task.context).setIcon(R.drawable.info).setTitle(R.string.dialog_title_error)
				.setMessage(task.result.status.message).setPositiveButton(R.string.dialog_btn_ok, null).show();
	}
}
