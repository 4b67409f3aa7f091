/*
 * Runnable wrapper that calls MyCouponActivity.loadCoupons for the given activity, for callers
 * that need the load as a Runnable.
 */
package unnamed;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable {
	
	private MyCouponActivity activity;
	
	public CouponLoadRunnable(MyCouponActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(this.activity);
	}

}
