/*
 * Posted by CouponListLoader when coupons were loaded. It makes the list visible, hides the empty
 * view, and attaches a new CouponAdapter over the activity's current coupon list, so the adapter
 * shows what the loader stored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	
	private CouponListLoader holder;
	
	CouponListShowRunnable(CouponListLoader holder){
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.holder.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(this.holder.activity).setAdapter(
				new CouponAdapter(this.holder.activity, MyCouponActivity.getContext(this.holder.activity), MyCouponActivity.getCoupons(this.holder.activity)));
	}
}
