/*
 * Uses one coupon when the use button of a type 1 or 3 detail row is tapped, handing its couponId
 * to MyCouponActivity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponCardUseListener implements View.OnClickListener
{
	private CouponAdapter adapter;
	private CouponItem item;
	
	CouponCardUseListener(CouponAdapter adapter, CouponItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view)
	{
		MyCouponActivity.useCoupon(this.adapter.activity, this.item.couponId);
	}
}
