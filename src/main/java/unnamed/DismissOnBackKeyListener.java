/*
 * Closes the dialog and its hosting AlertDialogActivity when Back is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client3244229.component.AlertDialogActivity;

public final class DismissOnBackKeyListener
  implements DialogInterface.OnKeyListener {
  private AlertDialogActivity dialogActivity;

  public DismissOnBackKeyListener(AlertDialogActivity dialogActivity) {
  this.dialogActivity = dialogActivity; 
  }

  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dialog.dismiss();
      this.dialogActivity.finish();
    }
    // Returns true for every key, so the dialog consumes all key events while this listener is
    // set.
    return true;
  }
}
