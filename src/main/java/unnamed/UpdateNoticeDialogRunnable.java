/*
 * Shows the update notice on the main activity. The two button listeners read activity, checkDate,
 * lastId and url back from this object, so those fields are package-visible. message is read only
 * here.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

public final class UpdateNoticeDialogRunnable implements Runnable {
	final main activity;
	final String checkDate;
	final String lastId;
	private String message;
	final String url;

	public UpdateNoticeDialogRunnable(main activity, String url, String message, String lastId, String checkDate) {
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.lastId = lastId;
		this.checkDate = checkDate;
	}

	@Override
	public final void run() {
		String positiveText = this.activity.getString(R.string.dialog_update_btn_download);
		String negativeText = this.activity.getString(R.string.dialog_update_btn_later);
		// An empty url means a notice with nothing to download. For example, "" switches the
		// buttons from download and later to OK and cancel.
		if (this.url.equals("")) {
			positiveText = this.activity.getString(R.string.dialog_update_btnok);
			negativeText = this.activity.getString(R.string.dialog_update_btncancel);
		}
		// Both buttons get listeners. The OK listener records the notice and may open the URL.
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.info).setTitle(R.string.dialog_title_update).setMessage(this.message).setPositiveButton(positiveText, new UpdateOkClickListener(this)).setNegativeButton(negativeText, new UpdateCancelClickListener(this)).show();
	}
}
