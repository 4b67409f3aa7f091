package cn.zhui.client3244229;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListView;
import unnamed.SettingsHolder;

/**
 * The options: local settings, accounts (unless the home hides them), update check, feedback,
 * share, about and logout.
 */
public class OptionListActivity extends TitledActivity {
	private static final int[] TYPES = { 5, 6, 2, 1, 3, 4, 7 };
	public ListView listView;
	/** Set when the account entry is hidden: every later entry keeps its own icon. */
	public boolean shiftIcons;
	public boolean fromUserInfo;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		setTitleBar(getString(R.string.menu_settings), null);
		setPage(new OptionListView(this, this));
	}

	public static void initMenuList(OptionListActivity activity) {
		String[] titles = activity.getResources().getStringArray(R.array.option_titles);
		ArrayList items = new ArrayList();
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i] != 6 || !activity.shiftIcons) {
				items.add(new OptionItem(activity, titles[i], TYPES[i]));
			}
		}
		activity.listView.setAdapter(new SettingsHolder(activity, activity, items));
	}

	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = LoadingDialog.create(activity);
		}
		return activity.progressDialog;
	}
}
