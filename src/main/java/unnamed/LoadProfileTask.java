/*
 * Background task that fetches the profile for the account in the view's user info. On a
 * successful status it posts a ProfileUpdateTask to the view's UI handler. A failed status is
 * dropped, and an exception only prints a stack trace.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

public final class LoadProfileTask implements Runnable {
    final WeShopPersonalCenterView view;

    public LoadProfileTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ProfileResult result = ServerApi.loadProfile(WeShopPersonalCenterView.getHostActivity(view),
                    WeShopPersonalCenterView.getUserInfo(view).account.id);
            if (result.status.success)
                WeShopPersonalCenterView.getUiHandler(view).post(
                        new ProfileUpdateTask(this, result));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
