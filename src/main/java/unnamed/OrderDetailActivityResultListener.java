package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

/**
 * Reacts only to result code 60234 and hands that code to an ActivityResultTask. All other result
 * codes are ignored.
 */
public final class OrderDetailActivityResultListener implements
        ActivityResultCallback {
    final WeShopOrderDetailPage page;

    public OrderDetailActivityResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
        this.page = paramWeShopOrderDetailPage;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode == 60234)
            new Thread(new ActivityResultTask(this, resultCode));
    }
}
