/*
 * Holds the single text view of a coupon row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopOrderCartView;

public final class DetailRowHolder {
    TextView textView;

    DetailRowHolder(WeShopOrderCartView cartView) {
    }
}
