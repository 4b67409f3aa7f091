/*
 * Holds the icon, title and date views of a type 2 coupon row whose couponId is zero.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponSimpleHolder
{
	ImageView iconView;
	TextView titleView;
	/** 优惠券可用日期*/
	TextView dateView;

    CouponSimpleHolder(MyCouponActivity activity){}
}
