/*
 * Draws a coupon for a user-entered code on a background thread. It builds the draw URL, parses
 * the server reply into a CouponDrawResponse, and posts a success or failure runnable to the
 * activity's handler so the UI work happens there. Both posted runnables reach the activity
 * through the package-visible activity field.
 */
package unnamed;

import android.content.Context;

import java.net.URLEncoder;

import cn.zhui.client3244229.MyCouponActivity;
import cn.zhui.client3244229.R;

public final class CouponDrawRunnable implements Runnable {

	final MyCouponActivity activity;
	private String couponCode;
	
	public CouponDrawRunnable(MyCouponActivity activity, String couponCode){
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String serverUrl = UrlConfig.getBaseUrl(context, "");
			// The code is URL-encoded as UTF-8, so a code like "A B" is sent as key=A+B.
			String url = serverUrl + "/weshop/coupon/WsDrawCoupon.json?key=" + URLEncoder.encode(this.couponCode, "UTF-8")
					+ UrlConfig.getCommonParams(context);
			CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url, 0,
					true, false));
			if (response.status.success) {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, response));
			} else {
				MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailureRunnable(this, response));
			}

		} catch (Exception e) {
			// Network or parse errors post neither runnable, so this block closes the progress
			// dialog itself and shows the generic server-error message.
			e.printStackTrace();
			MyCouponActivity.getProgressDialog(this.activity).dismiss();
			ActionDispatcher.showMessage(this.activity, this.activity.getString(R.string.toast_server_error), null);
		}

	}

}
