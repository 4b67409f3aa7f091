/*
 * Asks the server to accept one coupon and, when it reports success, asks the activity to reload.
 * The URL joins the base address, the accept path with the coupon id as logId, and the common
 * parameters. A true success flag in the reply's StatusInfo sends message 1 to the activity's
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3244229.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
    private MyCouponActivity activity;
    private int couponId;

    public AcceptCouponTask(MyCouponActivity myCouponActivity, int couponId) {
        this.activity = myCouponActivity;
        this.couponId = couponId;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            int i = this.couponId;
            String url = new StringBuilder(UrlConfig.getBaseUrl(context, "")).append("/weshop/coupon/WsAcceptCoupon.json?logId=").append(i).append(UrlConfig.getCommonParams(context)).toString();
            if (new ActionResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo")).success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            }
        } catch (Exception e) {
            // Network or JSON failures are only printed, and no message goes out.
            e.printStackTrace();
        }
    }
}
