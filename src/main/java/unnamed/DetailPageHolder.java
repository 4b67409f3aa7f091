package unnamed;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * Posts the product page's comment. The new comment goes on top of the page's three; a refusal
 * opens the page the server names, else shows its message.
 */
final class DetailPageHolder implements Runnable {
	final DetailSendListener page;

	DetailPageHolder(DetailSendListener page) {
		this.page = page;
	}

	@Override
	public final void run() {
		try {
			ItemInfo item = WeShopDetailPageView.getPageData(page.view).shop;
			HistoryItem result = ServerApi.submitComment(WeShopDetailPageView.getActivity(page.view), item.id,
					WeShopDetailPageView.getCommentInput(page.view).getText().toString(), 0, item.shopId, 0, "", "");
			if (result.status.success) {
				WeShopDetailPageView.getHandler(page.view).post(new CommentPreviewAddTask(this, result));
			} else if (!result.pageInfo.url.equals("")) {
				WeShopDetailPageView.getHandler(page.view).post(new ShowPageTask(this, result));
			} else {
				ActionDispatcher.showMessage(WeShopDetailPageView.getActivity(page.view), result.status.message, result.status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
