/*
 * Reports an update check that threw. It prints the exception and shows the generic server-error
 * text, passing no ActionResult because no server reply exists.
 */
package unnamed;

import cn.zhui.client3244229.R;

/** Tells that the update check could not reach the server. */
final class UpdateExceptionRunnable implements Runnable {
	private final UpdateCheckRunnable check;
	private final Exception error;

	UpdateExceptionRunnable(UpdateCheckRunnable check, Exception error) {
		this.check = check;
		this.error = error;
	}

	@Override
	public final void run() {
		error.printStackTrace();
		ActionDispatcher.showMessage(check.holder.listener.activity, check.holder.listener.activity.getString(R.string.toast_server_error), null);
	}
}
