/*
 * Holds the views of a compact type 1 or 3 coupon row, so getView can rebind it without looking
 * them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponCardHolder
{
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView badgeView;
	TextView dateView;

    CouponCardHolder(MyCouponActivity activity){}
}
