/*
 * Background reload of the first page of 20 shop comments. On a successful status it empties the
 * shared items, stores the new page and refreshes the footer. An unsuccessful status or an
 * exception leaves the list untouched, and an exception is only logged.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {

	private WeShopCommentListView view;

	public CommentRefreshTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CommentPage commentPage = ServerApi.fetchShopComments(
                    WeShopCommentListView.getActivity(view),
                    WeShopCommentListView.getCommentParams(view).id, 1, 20);
			if (commentPage.status.success) {
				WeShopCommentListView.getItems(view).clear();
				WeShopCommentListView.setCommentPage(view, commentPage);
				WeShopCommentListView.updateFooter(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
