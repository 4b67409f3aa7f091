package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

public final class UpdateDialogRunnable2 implements Runnable {
	final main activity;
	final String checkDate;
	final String lastId;
	private String message;
	final String url;

	public UpdateDialogRunnable2(main zhuiWebViewActivity, String str, String str2, String str3, String str4) {
		this.activity = zhuiWebViewActivity;
		this.url = str;
		this.message = str2;
		this.lastId = str3;
		this.checkDate = str4;
	}

	@Override
	public final void run() {
		String string = this.activity.getString(R.string.dialog_update_btn_download);
		String string2 = this.activity.getString(R.string.dialog_update_btn_later);
		if (this.url.equals("")) {
			string = this.activity.getString(R.string.dialog_update_btnok);
			string2 = this.activity.getString(R.string.dialog_update_btncancel);
		}
		// Both buttons get listeners. The OK listener records the notice and may open the URL.
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.info).setTitle(R.string.dialog_title_update).setMessage(this.message).setPositiveButton(string, new UpdateOkClickListener(this)).setNegativeButton(string2, new UpdateCancelClickListener(this)).show();
	}
}
