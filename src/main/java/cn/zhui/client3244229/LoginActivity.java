package cn.zhui.client3244229;

import android.os.Bundle;

import unnamed.LoginLayout;

/** Logs in with a user name and password; the account it gives becomes this device's. */
public class LoginActivity extends TitledActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new LoginLayout(this, this));
	}
}
