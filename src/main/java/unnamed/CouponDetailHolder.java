/*
 * Holds the views of a coupon_item_detail row, which all three coupon types share when their
 * couponId is nonzero; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponDetailHolder
{
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView amountView;
	TextView extraView;
	TextView useButton;
	TextView detailButton;
	TextView badgeView;

	CouponDetailHolder(MyCouponActivity activity){}
}
