package cn.zhui.client3244229.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client3244229.R;

import unnamed.ActionItem;
import unnamed.AlertButtonClickListener;
import unnamed.DismissOnBackKeyListener;

/**
 * Shows a server message that comes with an action: its OK either steers the screens (uiControl)
 * or opens the action item.
 */
public class AlertDialogActivity extends Activity {
	private ActionItem actionItem;
	private int uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		uiControl = getIntent().getIntExtra("UIControl", 0);
		new AlertDialog.Builder(this).setIcon(R.drawable.info).setTitle(R.string.app_name)
				.setMessage(actionItem == null ? "" : actionItem.title)
				.setPositiveButton(R.string.dialog_btn_ok, new AlertButtonClickListener(this))
				.setOnKeyListener(new DismissOnBackKeyListener(this)).show();
	}

	public static boolean isUiControlAction(AlertDialogActivity activity) {
		return activity.uiControl != 0;
	}

	public static int getUiControl(AlertDialogActivity activity) {
		return activity.uiControl;
	}

	public static ActionItem getActionItem(AlertDialogActivity activity) {
		return activity.actionItem;
	}
}
