/*
 * Runnable that calls MyCouponActivity.loadCoupons again for the given activity, so a load can be
 * re-run from a handler or callback.
 */
package unnamed;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponRetryRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponRetryRunnable(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(this.activity);
	}

}
