/*
 * On click, dispatches the stored ActionItem through ActionDispatcher using the detail page's host
 * activity, with null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

public final class OrderCancelClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    private ActionItem item;

    public OrderCancelClickListener(WeShopOrderDetailPage page,
            ActionItem item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getHostActivity(this.page), this.item, null);
    }
}
