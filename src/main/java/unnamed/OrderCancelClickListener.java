package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

/**
 * Launches the bound action from the host activity when clicked, passing null as the last
 * argument.
 */
public final class OrderCancelClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    private ActionItem item;

    public OrderCancelClickListener(WeShopOrderDetailPage paramWeShopOrderDetailPage,
            ActionItem paramActionItem) {
        this.page = paramWeShopOrderDetailPage;
        this.item = paramActionItem;
    }

    @Override
    public final void onClick(View paramView) {
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getHostActivity(this.page), this.item, null);
    }
}
