/*
 * Click listener that closes the given dialog and then refreshes the coupon activity, so the
 * screen reloads once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponDismissListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponDismissListener(MyCouponActivity myCouponActivity, Dialog dialog) {
        this.activity = myCouponActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        MyCouponActivity.refresh(this.activity);
    }
}
