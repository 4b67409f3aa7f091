/*
 * Posted after a comment is sent from the detail page. It clears the comment input, hides the
 * keyboard, resets the input's background and drops its focus. It then puts the new comment at the
 * top of the page's comment preview and switches the page to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPreviewAddTask implements Runnable {

	private DetailPageHolder holder;
	private HistoryItem item;

	CommentPreviewAddTask(DetailPageHolder holder, HistoryItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getCommentInput(holder.page.view).setText("");
		WeShopDetailPageView.getInputMethodManager(holder.page.view).hideSoftInputFromWindow(
				WeShopDetailPageView.getCommentInput(holder.page.view).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(holder.page.view).setBackgroundResource(
				R.drawable.input_background);
		WeShopDetailPageView.getCommentInput(holder.page.view).clearFocus();

		// A null or empty list is replaced by a new list holding only this comment. The preview
		// view is made visible and gets a new adapter over that list.
		if ((WeShopDetailPageView.getPageData(holder.page.view).comments.items == null)
				|| (WeShopDetailPageView.getPageData(holder.page.view).comments.items.size() <= 0)) {
			WeShopDetailPageView.getPageData(holder.page.view).comments.items = new ArrayList<>();
			WeShopDetailPageView.getCommentListView(holder.page.view).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getPageData(holder.page.view).comments.items.add(item.comment);

			WeShopDetailPageView.setCommentAdapter(holder.page.view, new CommentListAdapter(holder.page.view,
					WeShopDetailPageView.getPageData(holder.page.view).comments.items));
			WeShopDetailPageView.getCommentListView(holder.page.view).setAdapter(WeShopDetailPageView.getCommentAdapter(holder.page.view));
		} else if ((WeShopDetailPageView.getPageData(holder.page.view).comments.items.size() > 0)
				&& (WeShopDetailPageView.getPageData(holder.page.view).comments.items.size() <= 2)) {
			// With one or two entries the new comment goes to index 0, so a list of 2 becomes 3.
			WeShopDetailPageView.getPageData(holder.page.view).comments.items.add(0,
					item.comment);
			WeShopDetailPageView.getCommentAdapter(holder.page.view).notifyDataSetChanged();
		} else {
			// Drop the third entry before putting the new comment on top
			WeShopDetailPageView.getPageData(holder.page.view).comments.items.remove(2);
			WeShopDetailPageView.getPageData(holder.page.view).comments.items.add(0,
					item.comment);
			WeShopDetailPageView.getCommentAdapter(holder.page.view).notifyDataSetChanged();
		}
		holder.page.view.setTab(0);
	}
}
