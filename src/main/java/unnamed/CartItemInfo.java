/*
 * Plain record of an info entry's id, title and tip; the constructor ignores its argument.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopOrderCartView;

public final class CartItemInfo {
    public int id;
    public String title;
    public String tip;

    public CartItemInfo(WeShopOrderCartView cartView) {
    }
}
