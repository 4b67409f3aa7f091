/*
 * Runs on a worker thread after an activity result. When the stored result code is 60235 it starts
 * one more thread running the page's load task; any other code does nothing.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

final class ActivityResultTask implements Runnable {
    private OrderDetailActivityResultListener listener;
    private int resultCode;

    ActivityResultTask(OrderDetailActivityResultListener listener,
            int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        if (this.resultCode == 60235)
            new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
    }
}
