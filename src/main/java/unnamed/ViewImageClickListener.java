/*
 * A dialog button handler that opens ImageViewerActivity for the stored sourceId, passed as the
 * SourceID extra; which button was pressed does not matter.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3244229.ImageViewerActivity;

final class ViewImageClickListener
  implements DialogInterface.OnClickListener {
  private Activity activity;
  private String sourceId;

  ViewImageClickListener(Activity activity, String sourceId) {
    this.activity = activity;
    this.sourceId = sourceId;
  }

  public final void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.sourceId);
    this.activity.startActivity(intent);
  }
}
