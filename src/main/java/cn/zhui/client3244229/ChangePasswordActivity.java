package cn.zhui.client3244229;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

/** Changes the account's password, given the old one. */
public class ChangePasswordActivity extends TitledActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new ChangePasswordLayout(this, this));
	}
}
