package unnamed;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponPageEmptyRunnable implements Runnable {

	private CouponPageLoader holder;
	
	CouponPageEmptyRunnable(CouponPageLoader holder){
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(8);
		MyCouponActivity.getEmptyView(this.holder.activity).setVisibility(0);
	}

}
