/*
 * Opens the detail view for one coupon when the detail button of a type 1 or 3 detail row is
 * tapped, passing the item's couponId to MyCouponActivity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.MyCouponActivity;

final class CouponCardDetailListener implements View.OnClickListener
{
	private CouponAdapter adapter;
	private CouponItem item;
	
	CouponCardDetailListener(CouponAdapter adapter, CouponItem item){
		this.adapter = adapter;
		this.item = item;
	}

    @Override
    public final void onClick(View view){
        MyCouponActivity.showCouponDetail(this.adapter.activity, item.couponId);
    }
}
