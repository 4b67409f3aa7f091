/*
 * Click handler that dispatches the action of the first shop item in the page data. The list must
 * hold at least one item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class OpenFirstItemListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenFirstItemListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((ShopItem) WeShopDetailPageView.getPageData(this.view).shopItems.get(0)).action, null);
	}
}
