/*
 * Positive-button handler of an account dialog. It opens ManageAccountActivity with the boolean
 * extra isExtends set to true and ignores which button index was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3244229.ManageAccountActivity;

final class OpenAccountDialogListener implements DialogInterface.OnClickListener {
	
	private AccountDialogHolder holder;
	
	OpenAccountDialogListener(AccountDialogHolder holder){
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which){
		Intent intent = new Intent(this.holder.listener.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.holder.listener.activity.startActivity(intent);		
	}
}
