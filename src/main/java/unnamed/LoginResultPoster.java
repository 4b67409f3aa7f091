/*
 * Shows the refusal message of a LoginResponse on the login layout's activity, passing its
 * ActionResult along with the text.
 */
package unnamed;

/** Shows why the server refused the login. */
final class LoginResultPoster implements Runnable {
	private final LoginTask task;
	private final LoginResponse response;

	LoginResultPoster(LoginTask task, LoginResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		ActionDispatcher.showMessage(task.listener.layout.activity, response.result.message, response.result);
	}
}
