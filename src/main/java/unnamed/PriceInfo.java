/*
 * Pair of label and value strings; the constructor ignores its argument.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

public final class PriceInfo {
    public String label;
    public String value;

    public PriceInfo(WeShopOrderSubmitView view) {
    }
}
