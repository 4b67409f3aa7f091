package unnamed;

/** Shows the server's answer to the password change. */
final class PasswordResultPoster implements Runnable {
	private final PasswordChangeTask task;
	private final String message;

	PasswordResultPoster(PasswordChangeTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		ActionDispatcher.showMessage(task.listener.layout.activity, message, null);
	}
}
