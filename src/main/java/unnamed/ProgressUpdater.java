/*
 * Updates the time label and the progress bar from the player. It does this only while the player
 * is playing, so a paused player leaves them as they were.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3244229.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
    private ProgressTimerTask timerTask;

    ProgressUpdater(ProgressTimerTask progressTimerTask) {
        this.timerTask = progressTimerTask;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.timerTask.preparedListener.activity).isPlaying()) {
            // The position and duration are in milliseconds, as the media player reports them.
            float currentPosition = (float) MediaPlayerActivity.getPlayer(this.timerTask.preparedListener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(this.timerTask.preparedListener.activity).getDuration();
            TextView timeView = MediaPlayerActivity.getTimeView(this.timerTask.preparedListener.activity);
            timeView.setText(MediaPlayerActivity.formatTime((int) currentPosition) + " / " + MediaPlayerActivity.formatTime(duration));
            ProgressBar progressBar = MediaPlayerActivity.getProgressBar(this.timerTask.preparedListener.activity);
            // Float division keeps the fraction: 30000 ms of 120000 with a bar maximum of 100
            // gives 25.
            progressBar.setProgress((int) (currentPosition / ((float) duration) * MediaPlayerActivity.getProgressBar(this.timerTask.preparedListener.activity).getMax()));
        }
    }
}
