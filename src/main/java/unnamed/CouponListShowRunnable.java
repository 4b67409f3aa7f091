package unnamed;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	
	private CouponListLoader holder;
	
	CouponListShowRunnable(CouponListLoader holder){
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(0);
		MyCouponActivity.getEmptyView(this.holder.activity).setVisibility(8);
		MyCouponActivity.getListView(this.holder.activity).setAdapter(
				new CouponAdapter(this.holder.activity, MyCouponActivity.getContext(this.holder.activity), MyCouponActivity.getCoupons(this.holder.activity)));
	}
}
