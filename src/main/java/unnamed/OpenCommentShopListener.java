/*
 * Click handler that dispatches the shop's action from the page data, but only after the login
 * check passes. If the check fails, nothing is dispatched here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class OpenCommentShopListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenCommentShopListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		if (CommonUtils.checkLoginOrRedirect((Context) WeShopDetailPageView.getActivity(this.view))) {
			ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView
                    .getPageData(this.view).shop.action, null);
		}
	}
}
