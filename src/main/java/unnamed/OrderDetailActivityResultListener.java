package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

/**
 * Reacts only to results of request 60234 and hands their result code to an ActivityResultTask,
 * which it starts. All other requests are ignored.
 */
public final class OrderDetailActivityResultListener implements
        ActivityResultCallback {
    final WeShopOrderDetailPage page;

    public OrderDetailActivityResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (requestCode == 60234)
            new Thread(new ActivityResultTask(this, resultCode)).start();
    }
}
