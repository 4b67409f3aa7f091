/*
 * Click listener that opens the full image viewer with the dialog's source id as the SourceID
 * extra. It then finishes the dialog activity, so back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.ImageViewDialogActivity;
import cn.zhui.client3244229.ImageViewerActivity;

public final class OpenViewerClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public OpenViewerClickListener(ImageViewDialogActivity imageViewDialogActivity) {
        this.activity = imageViewDialogActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
