/*
 * Runs an action request off the UI thread, passing the path, params, mode and container of the
 * view's InnerItem to ServerApi.executeAction and storing the result on the view. After the
 * progress dialog is dismissed, a successful result finishes the action directly, an unsuccessful
 * one is posted to the handler as ActionSuccessRunnable, and an exception is posted as
 * ActionErrorRunnable, which offers a retry.
 */
package unnamed;

import cn.zhui.client3244229.view.ActionView;

public final class ActionWorker implements Runnable {
	final ActionView view;

	public ActionWorker(ActionView actionView) {
		this.view = actionView;
	}

	@Override
	public final void run() {
		try {
			ActionView.setResult(view, ServerApi.executeAction(ActionView.getContext(view), ActionView.getInnerItem(view).path, ActionView.getInnerItem(view).params, ActionView.getInnerItem(view).mode, ActionView.getInnerItem(view).container, ActionView.getInnerItem(view), false));
			ActionView.getProgressDialog(view).dismiss();
			if (ActionView.getResultState(view).result.success) {
				ActionView.finishAction(view);
				ActionView.setLoadingState(view, true);
			} else {
				ActionResult result = ActionView.getResultState(view).result;
				view.handler.post(new ActionSuccessRunnable(this, result));
			}
		} catch (Exception e) {
			ActionView.getProgressDialog(view).dismiss();
			view.handler.post(new ActionErrorRunnable(this, e));
		}
	}
}
