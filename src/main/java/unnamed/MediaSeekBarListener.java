/*
 * Moves playback when the user drags the seek bar; progress changes made by code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3244229.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is scaled to the track: with max 100, progress 25 and a 200000 ms duration,
            // it seeks to 200000 × 0.25 = 50000 ms.
            MediaPlayerActivity.getPlayer(this.activity).seekTo((int) (MediaPlayerActivity.getPlayer(this.activity).getDuration() * ((progress * 1.0d) / seekBar.getMax())));
            seekBar.setProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
