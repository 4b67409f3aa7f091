/*
 * Click listener that toggles playback of the media screen's player. The button shows the action
 * the next tap will take: while playing, a tap pauses and shows the play icon; otherwise a tap
 * starts playback and shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.MediaPlayerActivity;
import cn.zhui.client3244229.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_play);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.ic_pause);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
