/*
 * Puts the rename form into the titled screen it inherits, passing this activity for both
 * constructor arguments.
 */
package cn.zhui.client3244229;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

/** Renames the account, given its password. */
public class ChangeUsernameActivity extends TitledActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPage(new ChangeUsernameLayout(this, this));
	}
}
