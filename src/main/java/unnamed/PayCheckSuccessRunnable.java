/*
 * Completes a confirmed payment. It dismisses the dialog and finishes the pay activity with result
 * 1. It then opens BaseActivity, requesting result 60234, with an ActionItem of type 200003, buyok
 * true, the target user id and the result code from the click listener.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.WeShopPayActivity;

final class PayCheckSuccessRunnable implements Runnable {
	private PayCheckRunnable checkRunnable;
	
	PayCheckSuccessRunnable(PayCheckRunnable runnable){
		checkRunnable = runnable;
	}
	@Override
	public final void run() {
		checkRunnable.dialog.dismiss();
		checkRunnable.listener.activity.setResult(1);
		checkRunnable.listener.activity.finish();
		Intent goBaseIntent = new Intent(checkRunnable.listener.activity.getBaseContext(), BaseActivity.class);
		ActionItem goBaseActionItem = new ActionItem();
		goBaseActionItem.type = 200003;
		goBaseIntent.putExtra("buyok", true);
		goBaseIntent.putExtra("toUID", WeShopPayActivity.getToUid(checkRunnable.listener.activity));
		goBaseIntent.putExtra("ActionItem", goBaseActionItem);
		goBaseIntent.putExtra("ResultCode", checkRunnable.listener.resultCode);
		checkRunnable.listener.activity.startActivityForResult(goBaseIntent, 60234);
	}
}
