/*
 * Click handler that builds a type 200009 action from the shop's hpUid and dispatches it. For
 * example, hpUid 7 gives the parameter &hpUid=7.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class OpenUserPageListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public OpenUserPageListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
        ActionItem item = new ActionItem();
		item.actionType = 200009;
		item.actionParam = ("&hpUid=" + WeShopDetailPageView.getPageData(this.view).shop.hpUid);
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), item, null);
	}

}
