/*
 * Posted by CouponPageLoader when the merged list has coupons to show. It asks the activity to
 * refresh its list on the handler's thread.
 */
package unnamed;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponListRefreshRunnable implements Runnable {

	private CouponPageLoader holder;
	
	CouponListRefreshRunnable(CouponPageLoader holder){
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.refreshList(this.holder.activity);
	}

}
