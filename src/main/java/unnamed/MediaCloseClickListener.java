/*
 * Closes the media player screen by finishing MediaPlayerActivity on any click of the view it is
 * attached to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public MediaCloseClickListener(MediaPlayerActivity mediaPlayerActivity) {
        this.activity = mediaPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
