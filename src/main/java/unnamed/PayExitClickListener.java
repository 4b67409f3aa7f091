/*
 * Asks the user to confirm leaving payment when the exit view is tapped; confirming runs
 * PayExitConfirmListener, and cancel only closes the dialog because its listener is null.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.WeShopPayActivity;

public final class PayExitClickListener implements View.OnClickListener {
    /**
     * Package-visible so the confirm listener can reach the activity.
     */
    final WeShopPayActivity activity;
    
    public PayExitClickListener(WeShopPayActivity activity){
    	super();
    	this.activity=activity;
    }
    
    @Override
    public final void onClick(View view){
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.dialog_icon)
        .setTitle(R.string.Dialog_Title_Notice)
        .setMessage(R.string.Check_Exit_Pay)
        .setPositiveButton(R.string.Button_Confirm, new PayExitConfirmListener(this))
        .setNegativeButton(R.string.Button_Cancel, null).show();
    }
}
