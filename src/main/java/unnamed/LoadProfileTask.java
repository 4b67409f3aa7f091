package unnamed;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

/**
 * Loads the profile for the current account id and posts a UI update only when the status is
 * success.
 */
public final class LoadProfileTask implements Runnable {
    final WeShopPersonalCenterView view;

    public LoadProfileTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ProfileResult localResult = ServerApi.loadProfile(WeShopPersonalCenterView.getHostActivity(view),
                    WeShopPersonalCenterView.getUserInfo(view).account.id);
            if (localResult.status.success)
                WeShopPersonalCenterView.getUiHandler(view).post(
                        new ProfileUpdateTask(this, localResult));
        }
        catch (Exception localException) {
            // On an exception nothing is posted; the stack trace is only printed.
            localException.printStackTrace();
        }
    }
}
