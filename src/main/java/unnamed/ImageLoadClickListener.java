/*
 * Click listener that starts a new ViewerImageLoadTask for the viewer's image URL. A fresh task is
 * needed on each click because an AsyncTask runs only once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.ImageViewerActivity;

final class ImageLoadClickListener implements View.OnClickListener {
    private ItemAdapter adapter;

    ImageLoadClickListener(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        new ViewerImageLoadTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute(new String[0]);
    }
}
