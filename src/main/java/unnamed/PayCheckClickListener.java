/*
 * On a dialog button press, starts a background thread that asks the server whether the payment
 * went through; the result code kept here goes to the screen opened after success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.WeShopPayActivity;

public final class PayCheckClickListener implements DialogInterface.OnClickListener {
    final WeShopPayActivity activity;
    
    final int resultCode;
    
    public PayCheckClickListener(WeShopPayActivity activity, int resultCode){
    	this.activity=activity;
    	this.resultCode=resultCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        new Thread(new PayCheckRunnable(this, dialog)).start();
    }
}
