/*
 * Click listener for the loaded icon. When the task has items, it runs the first one through
 * ActionDispatcher, cancels the pending hide runnable and hides the hint view at once. An empty
 * list does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    private IconLoadTask task;

    IconClickListener(IconLoadTask iconLoadTask) {
        this.task = iconLoadTask;
    }

    @Override
    public final void onClick(View view) {
        if (this.task.items.size() > 0) {
            ActionDispatcher.dispatch(this.task.activity, (ActionItem) this.task.items.get(0), null);
            this.task.activity.hideHandler.removeCallbacks(HtmlModeActivity.getHideRunnable(this.task.activity));
            HtmlModeActivity.getHintView(this.task.activity).setVisibility(View.GONE);
        }
    }
}
