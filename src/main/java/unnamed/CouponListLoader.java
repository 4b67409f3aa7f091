/*
 * Loads the user's coupon list on a background thread and hands the display work to the activity's
 * handler. On a successful reply the coupons are stored on the activity first. Then
 * CouponListShowRunnable or CouponListEmptyRunnable is posted, and both of them read that stored
 * list.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3244229.MyCouponActivity;
import cn.zhui.client3244229.R;

public final class CouponListLoader implements Runnable {
	
	final MyCouponActivity activity;
	
	public CouponListLoader(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String serverUrl = UrlConfig.getBaseUrl(context, "");
			String url = serverUrl + "/weshop/coupon/wsusercouponlist.json?ft=-2" + UrlConfig.getCommonParams(context);
			CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true,
					false));
			// A reply whose status is not successful stores nothing and posts nothing, so the
			// views stay as they were.
			if (response.status.success) {
				MyCouponActivity.setCoupons(this.activity, response.coupons);
				if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0)
					MyCouponActivity.getHandler(this.activity).post(new CouponListShowRunnable(this));
				else
					MyCouponActivity.getHandler(this.activity).post(new CouponListEmptyRunnable(this));
			}

		} catch (Exception e) {
			// Errors in the request or parsing show the generic server-error message and post no
			// runnable.
			e.printStackTrace();
			ActionDispatcher.showMessage(this.activity, this.activity.getString(R.string.toast_server_error), null);
		}

	}

}
