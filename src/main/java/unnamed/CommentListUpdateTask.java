/*
 * Posted to the list's handler when a page fetch returns an unsuccessful status. It shows that
 * status message from the stored comment page through the list view.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class CommentListUpdateTask implements Runnable {

	private CommentPageLoadTask owner;

	CommentListUpdateTask(CommentPageLoadTask commentLoadTask) {
		this.owner = commentLoadTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view, WeShopCommentListView.getActivity(this.owner.view),
				WeShopCommentListView.getCommentPage(this.owner.view).status.message);
	}

}
