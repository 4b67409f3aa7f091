/*
 * Posted to the list's handler when the server answers an approval with an unsuccessful status. It
 * hides the loading dialog and shows the server's message as a short toast, and the approval count
 * stays as it was.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class ApprovalFailTask implements Runnable {

	private ApprovalTask owner;
	private ActionResult result;

	ApprovalFailTask(ApprovalTask approvalTask, ActionResult result) {
		this.owner = approvalTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingDialog(this.owner.owner.adapter.owner).dismiss();
		Toast.makeText(this.owner.owner.adapter.owner.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
