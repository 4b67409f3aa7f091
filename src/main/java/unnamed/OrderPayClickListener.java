/*
 * On click, clears the needConfirm flag of the second action in the page's order detail, then
 * dispatches that action through ActionDispatcher. The actions list must hold at least two items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

public final class OrderPayClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    public OrderPayClickListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        ((ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1)).needConfirm = false;
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getHostActivity(this.page),
                (ActionItem) WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
    }
}
