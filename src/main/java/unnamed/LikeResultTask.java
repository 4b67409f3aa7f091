/*
 * Posted to the list's handler when the like request returns an unsuccessful status. It shows the
 * server's message through the list view.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class LikeResultTask implements Runnable {

	private LikeTask owner;
	private ActionResult result;

	LikeResultTask(LikeTask likeTask, ActionResult result) {
		this.owner = likeTask;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(this.owner.owner.adapter.owner, this.owner.owner.adapter.activity,
                this.result.message);
	}
}
