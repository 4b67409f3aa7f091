/*
 * Scheduled task that posts a ProgressUpdater to the activity's handler, so the views are touched
 * on the handler's thread rather than the scheduler's.
 */
package unnamed;

import cn.zhui.client3244229.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {
    final PreparedListener preparedListener;

    ProgressTimerTask(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.preparedListener.activity).post(new ProgressUpdater(this));
    }
}
