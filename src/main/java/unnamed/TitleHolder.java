/*
 * Holds the single text view of a submit coupon row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

public final class TitleHolder {
    TextView textView;

    TitleHolder(WeShopOrderSubmitView submitView) {
    }
}
