package cn.zhui.client3244229;

import android.os.Bundle;

import unnamed.RegisterTask;

/** Registers a new account for this device and shows its name and password. */
public class RegActivity extends TitledActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(getString(R.string.Dialog_Button_Register), null);
		new RegisterTask(this).execute();
	}
}
