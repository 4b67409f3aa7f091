/*
 * Posted to the list's handler when the approval request throws. It only hides the loading dialog
 * and leaves the count and label unchanged.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class ApprovalDismissTask implements Runnable {

	private ApprovalTask owner;

	ApprovalDismissTask(ApprovalTask approvalTask) {
		this.owner = approvalTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingDialog(this.owner.owner.adapter.owner).dismiss();
	}
}
