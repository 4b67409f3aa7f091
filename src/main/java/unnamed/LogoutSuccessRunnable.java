/*
 * Completes a successful logout on the UI thread. It clears the global logged-in flag and returns
 * result code 10099 with the isFromUserInfo extra. It then shows a success toast, finishes the
 * activity and closes the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.OptionListActivity;
import cn.zhui.client3244229.R;

final class LogoutSuccessRunnable implements Runnable {

	private LogoutRunnable holder;
	
	LogoutSuccessRunnable(LogoutRunnable holder){
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", this.holder.holder.holder.listener.activity.fromUserInfo);
		// setResult comes before finish so that the caller receives this code and extra.
		this.holder.holder.holder.listener.activity.setResult(10099, intent);
		Toast.makeText(this.holder.holder.holder.listener.activity, this.holder.holder.holder.listener.activity.getString(R.string.logout_success), Toast.LENGTH_SHORT)
				.show();
		this.holder.holder.holder.listener.activity.finish();
		OptionListActivity.getProgressDialog(this.holder.holder.holder.listener.activity).dismiss();
	}

}
