/*
 * Posted to the list's handler after a successful approval. It hides the loading dialog, raises
 * the item's praise count locally, rewrites the row's approval label through the holder captured
 * at bind time, and toasts the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCommentListView;

final class ApprovalSuccessTask implements Runnable {

	private ApprovalTask owner;
	private ActionResult result;

	ApprovalSuccessTask(ApprovalTask approvalTask, ActionResult result) {
		this.owner = approvalTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.getLoadingDialog(this.owner.owner.adapter.owner).dismiss();
		CommentItem item = this.owner.owner.item;
		// The count is raised on the client, not reloaded. A label of the approve string, a space
		// and 4 becomes the same string with 5.
		item.praiseCount = (1 + item.praiseCount);
		this.owner.owner.holder.replyText.setText(this.owner.owner.adapter.activity.getResources()
                .getString(R.string.comment_approve) + " " + this.owner.owner.item.praiseCount);
		Toast.makeText(this.owner.owner.adapter.owner.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
	}
}
