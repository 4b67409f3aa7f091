/*
 * Runs on the activity's handler after a successful coupon draw. It closes the progress dialog and
 * passes the drawn coupon from the response to MyCouponActivity.showDrawResult.
 */
package unnamed;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	
	private CouponDrawRunnable holder;
	private CouponDrawResponse result;
	
	CouponDrawSuccessRunnable(CouponDrawRunnable holder, CouponDrawResponse result){
		this.holder = holder;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.holder.activity).dismiss();
		MyCouponActivity.showDrawResult(this.holder.activity, this.result.coupon);
	}


}
