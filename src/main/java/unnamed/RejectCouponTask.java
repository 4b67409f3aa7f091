/*
 * Asks the server to reject one coupon, in the same way as AcceptCouponTask but with the reject
 * path. The URL joins the base URL, the path with the coupon id as logId, and the common
 * parameters. Only a true StatusInfo success flag sends message 1 to the activity's handler. Any
 * exception is printed and nothing is sent.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3244229.MyCouponActivity;

public final class RejectCouponTask implements Runnable {
    private MyCouponActivity activity;
    private int couponId;

    public RejectCouponTask(MyCouponActivity myCouponActivity, int i) {
        this.activity = myCouponActivity;
        this.couponId = i;
    }

    @Override
    public final void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            int i = this.couponId;
            String url = new StringBuilder(UrlConfig.getBaseUrl(context, "")).append("/weshop/coupon/WsRejectCoupon.json?logId=").append(i).append(UrlConfig.getCommonParams(context)).toString();
            if (new ActionResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo")).success) {
                Message message = new Message();
                message.what = 1;
                MyCouponActivity.getHandler(this.activity).sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
