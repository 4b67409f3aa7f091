/*
 * Runs after a page of comments is fetched and merges it into the list view's shared item list. On
 * a refresh the list is emptied first, then each fetched item is appended. Later pages only notify
 * the adapter, while page 1 gets a new adapter set on the list view.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentAppendTask implements Runnable {
	private WeShopCommentListView view;

	public CommentAppendTask(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (WeShopCommentListView.isRefreshing(view)) {
			WeShopCommentListView.getItems(view).clear();
		}
		// An empty page adds nothing, but the adapter is still told, since a refresh may have
		// cleared the list. The loading flag is cleared either way.
		if (WeShopCommentListView.getCommentPage(view).items.size() > 0) {
			Iterator<CommentItem> iterator = WeShopCommentListView.getCommentPage(
                    view).items.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					// At page 1 or below, a new adapter is built over the same shared list and set
					// on the list view. From page 2 on, the existing adapter is only notified.
					if (WeShopCommentListView.getCurrentPage(view) > 1) {
						WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
						break;
					}

					WeShopCommentListView.setCommentAdapter(view, new CommentAdapter(view,
							WeShopCommentListView.getActivity(view), WeShopCommentListView.getListConfig(view),
							WeShopCommentListView.getItems(view)));
					WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
					break;
				}

				CommentItem commentItem = (CommentItem) iterator.next();
				WeShopCommentListView.getItems(view).add(commentItem);
			}
		} else {
			WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
		}
		WeShopCommentListView.setLoading(view, false);
	}
}
