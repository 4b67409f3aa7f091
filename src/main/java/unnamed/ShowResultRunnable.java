/*
 * Presents the outcome of a server action. When the result carries at least one ActionItem,
 * AlertDialogActivity is started for result with request code 60234, passing the return code, the
 * status, the first item and that item's uiControl. Otherwise the message is shown as a short
 * toast through the application context.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.component.AlertDialogActivity;

final class ShowResultRunnable implements Runnable {
  private Activity activity;
  private String message;
  private ActionResult result;

  ShowResultRunnable(ActionResult result, Activity activity, String message) {
    this.result = result;
    this.activity = activity;
    this.message = message;
  }

  public final void run()
  {
    if ((this.result != null) && (this.result.items != null) && (this.result.items.size() > 0)) {
      Intent intent = new Intent(this.activity, AlertDialogActivity.class);
      intent.putExtra("ReturnCode", this.result.returnCode);
      intent.putExtra("Status", this.result.status);
      intent.putExtra("UIControl", ((ActionItem)this.result.items.get(0)).uiControl);
      intent.putExtra("ActionItem", (ActionItem)this.result.items.get(0));
      this.activity.startActivityForResult(intent, 60234);
    } else {
      Toast.makeText(MyApplication.appContext, this.message, Toast.LENGTH_SHORT).show();
    }
  }
}
