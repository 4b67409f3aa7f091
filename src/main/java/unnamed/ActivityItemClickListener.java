/*
 * Holds an activity and a tab index given at construction, and on every click asks that activity
 * to select that tab, passing true as the second flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.BaseActivity;

public final class ActivityItemClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public ActivityItemClickListener(BaseActivity baseActivity, int index) {
        this.activity = baseActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectTab(this.index, true);
    }
}
