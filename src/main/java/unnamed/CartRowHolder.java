/*
 * Caches the child views of one cart row so a recycled row skips repeated lookups. Product rows
 * fill only nameView, priceView and quantityEdit, and shop rows fill the rest; the adapter tells
 * the kinds apart by which of those fields is null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopOrderCartView;

public final class CartRowHolder {
    TextView subtitleView;

    LinearLayout couponListLayout;
    TextView titleView;
    RelativeLayout couponTipLayout;
    TextView quantityView;
    RelativeLayout couponItemLayout;
    TextView detailView;
    TextView nameView;
    TextView couponNameView;
    TextView priceView;
    TextView introView;
    TextView promotionView;
    EditText quantityEdit;
    TextView couponTipView;

    CartRowHolder(WeShopOrderCartView cartView) {
    }
}
