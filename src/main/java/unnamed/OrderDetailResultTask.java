/*
 * Runs on the UI thread after a load that returned a failed status. It shows the status message
 * stored in the page's order detail through the page's message helper.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

final class OrderDetailResultTask implements Runnable {
    private OrderDetailLoadTask task;

    OrderDetailResultTask(OrderDetailLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(
                this.task.page, WeShopOrderDetailPage.getHostActivity(this.task.page), WeShopOrderDetailPage.getOrderDetail(this.task.page).status.message);
    }
}
