/*
 * Takes the exception a LoginTask caught, prints its stack trace and shows the generic
 * server-error string on the login layout's activity.
 */
package unnamed;

import cn.zhui.client3244229.R;

/** Tells that the login could not reach the server. */
final class LoginErrorPoster implements Runnable {
	private final LoginTask task;
	private final Exception error;

	LoginErrorPoster(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		error.printStackTrace();
		// The result argument is null because no server answer exists.
		ActionDispatcher.showMessage(task.listener.layout.activity, task.listener.layout.activity.getString(R.string.toast_server_error), null);
	}
}
