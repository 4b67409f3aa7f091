package cn.zhui.client3244229;

import android.os.Bundle;

import unnamed.UserInfoPanel;

/** The account this device uses, with its logout or login. */
public class UserInfoActivity extends TitledActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new UserInfoPanel(this, this));
	}
}
