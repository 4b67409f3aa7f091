/*
 * Handles a tap on the account entry of a user info panel. If a login string is held, it asks the
 * user to confirm logout; otherwise it offers login now, register or later. Each dialog button's
 * listener holds this object and reaches the activity through its panel field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.UserInfoActivity;

final class AccountClickListener implements View.OnClickListener
{
	private String loginInfo;
	final UserInfoPanel panel;
	
	/**
	 * The activity argument is not stored; both dialogs use panel.activity instead.
	 */
	AccountClickListener(UserInfoPanel panel, UserInfoActivity activity, String info)
	{
		this.panel = panel;
		loginInfo = info;
	}

	@Override
	public final void onClick(View view)
	{
		// loginInfo must not be null, or equals throws before any dialog appears.
		if (!loginInfo.equals(""))
		{
			new AlertDialog.Builder(panel.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.Dialog_Title_Notice).setMessage(R.string.U_Logout_Confirm)
			.setPositiveButton(R.string.Button_Confirm, new LogoutConfirmListener(this))
			.setNegativeButton(R.string.Button_Cancel, new LogoutCancelListener(this)).show();
		} else {
            new AlertDialog.Builder(panel.activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.Dialog_Title_Notice).setMessage(panel.activity.getString(R.string.Login_Reminder))
            .setPositiveButton(R.string.Dialog_Button_Login_Now, new LoginClickListener(this))
            .setNeutralButton(R.string.Dialog_Button_Register, new RegisterClickListener(this))
            .setNegativeButton(R.string.Dialog_Button_Login_Later, new CancelLoginListener(this)).show();
		}
	}
}
