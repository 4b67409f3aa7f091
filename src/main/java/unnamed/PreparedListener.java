/*
 * Runs once the media player is ready: it swaps the loading view for the time view, sets the
 * title, starts playback and begins progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3244229.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public PreparedListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        mediaPlayer.start();
        // The activity's scheduler runs a ProgressTimerTask every second, after a first delay of
        // one second.
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
