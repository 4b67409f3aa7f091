package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3244229.ImageViewerActivity;

final class ViewImageClickListener
  implements DialogInterface.OnClickListener {
  private Activity activity;
  private String sourceId;

  ViewImageClickListener(Activity paramContext, String paramString) {
    this.activity = paramContext;
    this.sourceId = paramString;
  }

  /**
   * Opens the image viewer for the stored source id. Which dialog button was pressed is ignored.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    Intent localIntent = new Intent(this.activity, ImageViewerActivity.class);
    localIntent.putExtra("SourceID", this.sourceId);
    this.activity.startActivity(localIntent);
  }
}
