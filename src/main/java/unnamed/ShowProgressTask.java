/*
 * Runnable that calls the personal center view's static showProgress helper for the view given at
 * construction.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

public final class ShowProgressTask implements Runnable {
    private WeShopPersonalCenterView view;

    public ShowProgressTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.showProgress(this.view);
    }
}
