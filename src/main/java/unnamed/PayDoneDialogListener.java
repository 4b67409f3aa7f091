/*
 * Dialog button handler that closes the dialog, then ends PaylistActivity with the current action
 * item's uiControl value as its result code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.PaylistActivity;

public final class PayDoneDialogListener implements DialogInterface.OnClickListener {
	
	private PaylistActivity activity;

    public PayDoneDialogListener(PaylistActivity activity){
    	this.activity = activity;
    }
    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.setResult(this.activity.actionItem.uiControl);
		this.activity.finish();
	}
}
