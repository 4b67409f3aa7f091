/*
 * Handler that refreshes the coupon activity when it gets message code 1, the code the accept and
 * reject tasks send. Other codes only reach the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity myCouponActivity) {
        this.activity = myCouponActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            MyCouponActivity.refresh(this.activity);
        }
        super.handleMessage(message);
    }
}
