/*
 * Handles the dialog button raised by DialogActionHandler once a server response is held. It acts
 * only when the response status is confirmed, choosing by the owner's ActionItem uiControl: 1
 * closes the activity, 6 closes it with result 2, and 7 and 8 return to main with CLEAR_TOP. Code
 * 8 also sets RELOAD and, unlike 7, not SINGLE_TOP. Other codes and unconfirmed responses change
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3244229.main;

final class DialogFinishClickListener
  implements DialogInterface.OnClickListener {
  private DialogActionHandler host;

  DialogFinishClickListener(DialogActionHandler handler) {
    this.host = handler;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    if (host.response.status.confirmed) {
      switch (this.host.owner.actionItem.uiControl) {
      default:
      	break;
      case 1:
        this.host.owner.activity.finish();
        return;
      case 6:
        this.host.owner.activity.setResult(2);
        this.host.owner.activity.finish();
        return;
      case 8:
        Intent localIntent1 = new Intent(this.host.owner.activity, main.class);
        localIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent1.putExtra("RELOAD", true);
        this.host.owner.activity.startActivity(localIntent1);
        return;
      case 7:
    	  	Intent localIntent2 = new Intent(this.host.owner.activity, main.class);
    	  	localIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	  	localIntent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	  	this.host.owner.activity.startActivity(localIntent2);
    	}
    }
  }
}
