/*
 * Click listener that closes the image viewer by finishing its activity, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.ImageViewerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseClickListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
