/*
 * Opens the action attached to a tapped coupon row, looking the coupon up in the activity's
 * current coupon list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
	
	private MyCouponActivity activity;
	
	public CouponItemClickListener(MyCouponActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row position is one ahead of the list index, so position 1 maps to coupon 0. Rows
		// whose coupon has no action do nothing.
		if (((CouponItem) MyCouponActivity.getCoupons(this.activity).get(position - 1)).action != null)
			ActionDispatcher.dispatch(MyCouponActivity.getContext(this.activity),
					((CouponItem) MyCouponActivity.getCoupons(this.activity).get(position - 1)).action, null);
	}

}
