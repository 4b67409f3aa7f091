/*
 * Shows the content-load error dialog with the exception message; the retry button restarts the
 * load through LoadRetryClickListener, and the exit button is handled by LoadCancelClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

public final class LoadErrorDialogRunnable implements Runnable {
	final main activity;
	private Exception error;

	public LoadErrorDialogRunnable(main activity, Exception exception) {
		this.activity = activity;
		this.error = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.info).setTitle(R.string.dialog_title_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_btnok_retry, new LoadRetryClickListener(this)).setNegativeButton(R.string.dialog_btncancel_exit, new LoadCancelClickListener(this)).show();
	}
}
