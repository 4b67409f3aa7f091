/*
 * Posted by CouponListLoader when the loaded list is null or empty. It hides the list view and
 * shows the activity's empty view instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponListEmptyRunnable implements Runnable {
	private CouponListLoader holder;
	
	CouponListEmptyRunnable(CouponListLoader holder){
		this.holder = holder;
	}

	@Override
	public final void run() {
		MyCouponActivity.getListView(this.holder.activity).setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.holder.activity).setVisibility(View.VISIBLE);
	}
}
