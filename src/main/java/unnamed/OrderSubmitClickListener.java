/*
 * On click, passes the order info's submitAction to ActionDispatcher from the submit view's host
 * activity, with null as the third argument; the listener sends nothing itself.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;

	public OrderSubmitClickListener(WeShopOrderSubmitView submitView) {
		this.view = submitView;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionDispatcher.dispatch(WeShopOrderSubmitView.getHostActivity(this.view),
				WeShopOrderSubmitView.getOrderInfo(this.view).submitAction, null);
	}
}
