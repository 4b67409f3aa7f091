/*
 * Runs on the activity's handler when logout fails or throws. It shows the logout-failed toast and
 * dismisses the progress dialog, leaving the activity open. The activity is reached through
 * LogoutRunnable, LogoutDialogListener and LogoutHolder.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.OptionListActivity;
import cn.zhui.client3244229.R;

final class LogoutFailureRunnable implements Runnable {

	private LogoutRunnable holder;
	
	LogoutFailureRunnable(LogoutRunnable holder){
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		Toast.makeText(this.holder.holder.holder.listener.activity, this.holder.holder.holder.listener.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT)
				.show();
		OptionListActivity.getProgressDialog(this.holder.holder.holder.listener.activity).dismiss();
	}
}
