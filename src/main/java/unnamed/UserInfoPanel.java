package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.UserInfoActivity;

/** The account this device is logged in with, and a button to log out of it or, without one, to log in. */
public final class UserInfoPanel extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoPanel(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.userinfo, this);
		SharedPreferences login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String loginStr = login.getString("loginstr", "");
		((TextView) findViewById(R.id.userinfo_name)).setText(login.getString("username", ""));
		TextView button = (TextView) findViewById(R.id.userinfo_account);
		button.setText(loginStr.equals("") ? R.string.login : R.string.logout);
		button.setOnClickListener(new AccountClickListener(this, activity, loginStr));
		activity.setTitleBar(getResources().getString(R.string.message_personinfomessage), null);
	}
}
