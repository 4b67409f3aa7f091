/*
 * Closes the screen from the negative button of the action error dialog by finishing the context
 * that ActionView.getContext returns for the worker's view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.ActionView;

final class ActionErrorFinishListener implements DialogInterface.OnClickListener {
	private ActionErrorRunnable owner;

	ActionErrorFinishListener(ActionErrorRunnable actionErrorRunnable) {
		this.owner = actionErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getContext(owner.worker.view).finish();
	}
}
