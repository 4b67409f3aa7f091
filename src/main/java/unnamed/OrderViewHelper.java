/*
 * Keeps a reference to the order view and forwards an OrderInfo to its showOrder method.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopMyOrderView;

public class OrderViewHelper {
    public final WeShopMyOrderView view;

    public OrderViewHelper(WeShopMyOrderView weShopMyOrderView) {
        this.view = weShopMyOrderView;
    }

    public void displayOrder(OrderInfo orderInfo) {
        this.view.showOrder(orderInfo);
    }
}
