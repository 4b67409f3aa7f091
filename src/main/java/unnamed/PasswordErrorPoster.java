/*
 * Takes a PasswordChangeTask and the exception it caught. Run logs the stack trace and shows the
 * generic server-error string, not the exception's text, on the task's layout activity.
 */
package unnamed;

import cn.zhui.client3244229.R;

/** Tells that the password change could not reach the server. */
final class PasswordErrorPoster implements Runnable {
	private final PasswordChangeTask task;
	private final Exception error;

	PasswordErrorPoster(PasswordChangeTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		error.printStackTrace();
		ActionDispatcher.showMessage(task.listener.layout.activity, task.listener.layout.activity.getString(R.string.toast_server_error), null);
	}
}
