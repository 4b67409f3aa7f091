/*
 * Opens, in the detail page view and with that view's activity, the page whose URL is stored in
 * the history item's page info.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopDetailPageView;

final class ShowPageTask implements Runnable {

	private DetailPageHolder holder;
	private HistoryItem item;

	ShowPageTask(DetailPageHolder holder, HistoryItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.openPage(holder.page.view, WeShopDetailPageView.getActivity(holder.page.view),
                item.pageInfo.url);
	}

}
