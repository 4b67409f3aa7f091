/*
 * Positive-button handler of the logout confirmation. It shows the activity's progress dialog and
 * runs LogoutRunnable on a new thread, and LogoutRunnable's result runnables later dismiss that
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final LogoutHolder holder;

	LogoutDialogListener(LogoutHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getProgressDialog(this.holder.listener.activity).show();
		new Thread(new LogoutRunnable(this)).start();
	}
}
