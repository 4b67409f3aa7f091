/*
 * Handles a button press in the alert dialog shown by AlertDialogActivity. When the activity
 * reports a UI-control action, the control code picks the outcome: codes 1, 2 and 6 become the
 * activity result, and 7 and 8 bring main back to the top of the task, with 8 also passing RELOAD.
 * Any other code just closes the activity. Without a UI-control action, the dialog's ActionItem,
 * if there is one, goes to ActionDispatcher instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3244229.component.AlertDialogActivity;
import cn.zhui.client3244229.main;

public final class AlertButtonClickListener
  implements DialogInterface.OnClickListener {
  private AlertDialogActivity activity;

  public AlertButtonClickListener(AlertDialogActivity alertDialogActivity) {
    this.activity = alertDialogActivity;
  }

  public final void onClick(DialogInterface dialog, int which) {
    if (AlertDialogActivity.isUiControlAction(this.activity)) {
      switch (AlertDialogActivity.getUiControl(this.activity)) {
      case 1:
          this.activity.setResult(1);
          break;
        case 2:
          this.activity.setResult(2);
          break;
        case 6:
          this.activity.setResult(6);
          break;
        case 7:
          Intent intent7 = new Intent(this.activity, main.class);
      	    intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      	    // CLEAR_TOP together with SINGLE_TOP hands the intent to the main instance already on
      	    // the stack, and this branch returns without finishing the dialog activity.
      	    intent7.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	      this.activity.startActivity(intent7);
    	      return;
        case 8:
          Intent intent8 = new Intent(this.activity, main.class);
          intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent8.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent8.putExtra("RELOAD", true);
          this.activity.startActivity(intent8);
          return;
      }
      // Reached by codes 1, 2, 6 and any unlisted code; a result set above is delivered to the
      // caller when the activity finishes.
      this.activity.finish();
      return;
    }

    if (AlertDialogActivity.getActionItem(this.activity) != null)
      ActionDispatcher.dispatch(this.activity, AlertDialogActivity.getActionItem(this.activity), null);
  }
}
