/*
 * Posted to the list's handler when a page fetch throws. It shows the exception's message through
 * the list view, and that message may be null.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class CommentLoadErrorTask implements Runnable {

	private CommentPageLoadTask owner;
	private Exception error;

	CommentLoadErrorTask(CommentPageLoadTask parent, Exception e) {
		this.owner = parent;
		this.error = e;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(owner.view, WeShopCommentListView.getActivity(this.owner.view),
                this.error.getMessage());
	}

}
