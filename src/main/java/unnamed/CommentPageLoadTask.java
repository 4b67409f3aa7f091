/*
 * Background fetch of one page of 20 comments for the list view. It marks the view as loading,
 * fetches shop or user comments by the view's comment type and stores the page on the view. On
 * success it copies the paging info, sets the list's last-page flag and refreshes the footer. An
 * unsuccessful status or an exception is reported through a task posted to the view's handler.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

public final class CommentPageLoadTask implements Runnable {

	final WeShopCommentListView view;

	public CommentPageLoadTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopCommentListView.setLoading(view, true);
		try {
			// Type 222 reads shop comments and every other type reads user comments. Both use the
			// stored id and the current page number.
			if (WeShopCommentListView.getCommentParams(this.view).type == 222) {
				WeShopCommentListView.setCommentPage(this.view, ServerApi.fetchShopComments(
                        WeShopCommentListView.getActivity(this.view),
                        WeShopCommentListView.getCommentParams(this.view).id, WeShopCommentListView.getCurrentPage(this.view), 20));
			} else {
				WeShopCommentListView.setCommentPage(this.view, ServerApi.fetchUserComments(
                        WeShopCommentListView.getActivity(this.view),
                        WeShopCommentListView.getCommentParams(this.view).id, WeShopCommentListView.getCurrentPage(this.view), 20));
			}
			if (!WeShopCommentListView.getCommentPage(this.view).status.success) {
				WeShopCommentListView.getHandler(this.view).post(new CommentListUpdateTask(this));
			} else {
				WeShopCommentListView.setPageItems(this.view, WeShopCommentListView.getCommentPage(this.view).pageInfo.pageItems);
				WeShopCommentListView.setTotalPages(this.view, WeShopCommentListView.getCommentPage(this.view).pageInfo.totalPages);
				// lastPage is true exactly when the current page equals the total page count, for
				// example page 3 of 3.
				if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getTotalPages(this.view)) {
					WeShopCommentListView.getListView(this.view).lastPage = true;
				} else {
					WeShopCommentListView.getListView(this.view).lastPage = false;
				}
				WeShopCommentListView.updateFooter(this.view);
			}
		} catch (Exception e) {
			WeShopCommentListView.setLoading(this.view, false);
			WeShopCommentListView.getHandler(this.view).post(new CommentLoadErrorTask(this, e));
		}
	}
}
