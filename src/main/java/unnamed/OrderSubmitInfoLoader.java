/*
 * Runs off the main thread. It reads the view's current submit parameters, builds the order-info
 * URL from them, then fetches and parses the answer into an OrderSubmitInfo. Finally it posts a
 * SubmitResultUpdater to the UI thread.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

/** Asks the server what the order comes to with the count and coupon chosen, and shows it. */
public final class OrderSubmitInfoLoader implements Runnable {
	final OrderSubmitCouponListener listener;

	public OrderSubmitInfoLoader(OrderSubmitCouponListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			Context context = WeShopOrderSubmitView.getHostActivity(this.listener.view);
			WeShopOrderSubmitView.SubmitParams params = WeShopOrderSubmitView.getSubmitParams(this.listener.view);
			// Example: with query "a=1", count 2, couponId -1 (no coupon) and receiverId 5, the
			// URL ends "?a=1&Count=2&CouponID=-1&ReceiverID=5", followed by the common params.
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderSubmitInfo." + UrlConfig.fileExtension + "?"
					+ params.query + "&Count=" + params.count + "&CouponID=" + params.couponId + "&ReceiverID=" + params.receiverId
					+ UrlConfig.getCommonParams(context);
			OrderSubmitInfo info = new OrderSubmitInfo(HttpClient.request(context, url, 0, true, false));
			WeShopOrderSubmitView.getHostActivity(this.listener.view).runOnUiThread(new SubmitResultUpdater(this, info));
		} catch (Exception e) {
			// On any failure the error is only logged; no update is posted, so the view stays as
			// it was.
			e.printStackTrace();
		}
	}
}
