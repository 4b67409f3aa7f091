/*
 * Click handler that dispatches the action of the second shop item in the page data. The list must
 * hold at least two items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class OpenSecondItemListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenSecondItemListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), ((ShopItem) WeShopDetailPageView.getPageData(this.view).shopItems.get(1)).action, null);
	}
}
