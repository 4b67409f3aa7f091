/*
 * Hands an action result to the view's handleResult on the handler's thread, then sets the view's
 * loading state to true.
 */
package unnamed;

import cn.zhui.client3244229.view.ActionView;

final class ActionSuccessRunnable implements Runnable {
	private ActionWorker worker;
	private ActionResult result;

	ActionSuccessRunnable(ActionWorker actionWorker, ActionResult result) {
		this.worker = actionWorker;
		this.result = result;
	}

	@Override
	public final void run() {
		this.worker.view.handleResult(result);
		ActionView.setLoadingState(this.worker.view, true);
	}
}
