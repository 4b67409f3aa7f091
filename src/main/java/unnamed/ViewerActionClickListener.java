/*
 * Click listener that passes every click to the image viewer controller's onActionClick, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.ImageViewerActivity;

public final class ViewerActionClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerActionClickListener(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.controller.onActionClick();
    }
}
