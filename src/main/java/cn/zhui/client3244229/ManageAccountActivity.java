package cn.zhui.client3244229;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/** The accounts: change the user name or password, switch account, see the account's info. */
public class ManageAccountActivity extends TitledActivity {
	public ListView accountList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new ManageAccountLayout(this, this));
	}
}
