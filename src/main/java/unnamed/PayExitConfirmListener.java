/*
 * Leaves payment without paying. It sets result 1 and opens BaseActivity with an ActionItem of
 * type 200003, buyok false and the target user id, then finishes the pay activity. Unlike the
 * success path, it sends no ResultCode extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.WeShopPayActivity;

final class PayExitConfirmListener implements DialogInterface.OnClickListener {
	private PayExitClickListener listener;
	
	PayExitConfirmListener(PayExitClickListener listener){
		this.listener=listener;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which){
        this.listener.activity.setResult(1);
        Intent gorderIntent = new Intent(this.listener.activity.getBaseContext(), BaseActivity.class);
        ActionItem gorderItem = new ActionItem();
        gorderItem.type = 200003;
        gorderIntent.putExtra("buyok", false);
        gorderIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.listener.activity));
        gorderIntent.putExtra("ActionItem", gorderItem);
        this.listener.activity.startActivityForResult(gorderIntent, 60234);
        this.listener.activity.finish();
    }
}
