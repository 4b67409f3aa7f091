/*
 * Runs on the UI thread with a profile result fetched by LoadProfileTask. It marks the user info
 * as updated, refreshes the count and status texts, and stores the new profile when one came back.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopPersonalCenterView;

final class ProfileUpdateTask implements Runnable {
    private LoadProfileTask task;
    private ProfileResult result;

    ProfileUpdateTask(LoadProfileTask task, ProfileResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getUserInfo(this.task.view).updated = true;
        // The text shows updateCount before the increment, so with a count of 0 it shows 0 and
        // leaves the count at 1.
        WeShopPersonalCenterView.getCountView(this.task.view).setText(
                WeShopPersonalCenterView.getHostActivity(this.task.view).getResources()
                .getString(R.string.personal_refreshed)
                        + " "
                        + WeShopPersonalCenterView
                        .getUserInfo(this.task.view).updateCount++);
        WeShopPersonalCenterView.getStatusView(this.task.view).setText(
                WeShopPersonalCenterView.getHostActivity(this.task.view).getResources()
                        .getString(R.string.personal_up_to_date));
        // A null profile keeps the previous one.
        if (this.result.profile != null) {
            WeShopPersonalCenterView.getUserInfo(this.task.view).profile = this.result.profile;
        }
    }
}
