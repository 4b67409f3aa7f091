/*
 * Starts submitting a complaint: shows the activity's progress dialog on the UI thread, then runs
 * the network request on a new thread through ArgueSubmitRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.WeShopArgueActivity;

public final class ArgueSubmitListener implements View.OnClickListener {
    final WeShopArgueActivity activity;
    
    public ArgueSubmitListener(WeShopArgueActivity weShopArgueActivity){
    	this.activity=weShopArgueActivity;
    }
    
    @Override
    public final void onClick(View view){
        WeShopArgueActivity.getProgressDialog(this.activity).show();
        new Thread(new ArgueSubmitRunnable(this)).start();
    }
}
