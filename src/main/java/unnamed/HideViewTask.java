package unnamed;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

public final class HideViewTask implements Runnable {
    private WeShopPersonalCenterView view;

    public HideViewTask(WeShopPersonalCenterView paramWeShopPersonalCenterView) {
        this.view = paramWeShopPersonalCenterView;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the loading view is hidden and takes no layout space.
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(8);
    }
}
