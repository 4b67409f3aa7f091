/*
 * Click handler that builds a type 200009 action from the shop's userId and dispatches it. For
 * example, userId 7 gives the parameter &hpUid=7.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class OpenHomepageListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public OpenHomepageListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.actionType = 200009;
		item.actionParam = ("&hpUid=" + WeShopDetailPageView.getPageData(this.view).shop.userId);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), item, null);
	}

}
