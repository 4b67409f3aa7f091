package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

public final class HideViewTask implements Runnable {
    private WeShopPersonalCenterView view;

    public HideViewTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The loading view is hidden and takes no layout space.
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
