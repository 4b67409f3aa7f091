/*
 * Runs on the activity's handler after a coupon draw that the server rejected. It closes the
 * progress dialog and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {

	private CouponDrawRunnable holder;
	private CouponDrawResponse result;
	
	CouponDrawFailureRunnable(CouponDrawRunnable holder, CouponDrawResponse result){
		this.holder = holder;
		this.result = result;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.holder.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(this.holder.activity), this.result.status.message, Toast.LENGTH_SHORT).show();
	}
}
