/*
 * Posted to the UI thread when loading the order detail throws. It shows the exception's message
 * through the page's message helper, using the host activity.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask implements Runnable {
    private OrderDetailLoadTask task;
    private Exception exception;

    OrderDetailErrorTask(OrderDetailLoadTask task,
            Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopOrderDetailPage.showMessage(task.page,
                WeShopOrderDetailPage.getHostActivity(task.page), exception.getMessage());
    }
}
