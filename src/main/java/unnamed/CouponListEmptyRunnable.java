package unnamed;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponListEmptyRunnable implements Runnable {
	private CouponListLoader holder;
	
	CouponListEmptyRunnable(CouponListLoader holder){
		this.holder = holder;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(8);
		MyCouponActivity.getEmptyView(this.holder.activity).setVisibility(0);
	}
}
