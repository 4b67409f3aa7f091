/*
 * Loads the order detail for the host activity's page id off the UI thread and stores it on the
 * page. Failures are reported by posting OrderDetailResultTask or OrderDetailErrorTask to the UI
 * handler.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask implements Runnable {
    final WeShopOrderDetailPage page;

    public OrderDetailLoadTask(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
	public final void run() {
        try {
            WeShopOrderDetailPage.setOrderDetail(page, ServerApi.loadOrderDetail(WeShopOrderDetailPage.getHostActivity(page), WeShopOrderDetailPage.getHostActivity(page).pageData.id));
            // On success, showOrderDetail is called here on the loading thread, not posted.
            if (WeShopOrderDetailPage.getOrderDetail(page).status.success)
            	page.showOrderDetail();
            else
                WeShopOrderDetailPage.getUiHandler(page).post(new OrderDetailResultTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            WeShopOrderDetailPage.getUiHandler(page).post(new OrderDetailErrorTask(this, e));
        }
    }
}
