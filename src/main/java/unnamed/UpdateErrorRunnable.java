package unnamed;

/** Shows why there is no update, in the server's words. */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckRunnable check;
	private final UpdateResponse response;

	UpdateErrorRunnable(UpdateCheckRunnable check, UpdateResponse response) {
		this.check = check;
		this.response = response;
	}

	@Override
	public final void run() {
		ActionDispatcher.showMessage(check.holder.listener.activity, response.status.message, response.status);
	}
}
