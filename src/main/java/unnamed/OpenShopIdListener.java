/*
 * Click handler that builds a type 200010 action from the shop's shopId and dispatches it. For
 * example, shopId 15 gives the parameter &shopId=15.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class OpenShopIdListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenShopIdListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
        ActionItem item = new ActionItem();
		item.actionType = 200010;
		item.actionParam = ("&shopId=" + WeShopDetailPageView.getPageData(this.view).shop.shopId);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), item, null);
	}
}
