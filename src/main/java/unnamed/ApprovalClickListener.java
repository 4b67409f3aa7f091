/*
 * Handles a tap on a comment's approval area. If the login check passes, it shows the comment
 * list's loading dialog and starts the approval request on a new background thread.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class ApprovalClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final CommentItem item;
	final CommentItemHolder holder;

	ApprovalClickListener(CommentAdapter adapter, CommentItem item, CommentItemHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// When the check fails, nothing else happens here: no dialog is shown and no request is
		// made.
		if (CommonUtils.checkLoginOrRedirect((Context) this.adapter.activity)) {
			WeShopCommentListView.getLoadingDialog(adapter.owner).show();
			new Thread(new ApprovalTask(this)).start();
		}
	}
}
