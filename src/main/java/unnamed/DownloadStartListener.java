package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;

	public DownloadStartListener(main zhuiWebViewActivity) {
		this.activity = zhuiWebViewActivity;
	}

	@Override
	public final void onDownloadStart(String url, String str1, String str2, String str3, long l) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.info).setTitle(R.string.dialog_title_error).setMessage(R.string.dialog_msg_confirmdownload).setPositiveButton(R.string.dialog_btn_ok, new DownloadConfirmClickListener(this, url)).setNegativeButton(R.string.dialog_btn_cancel, new DownloadCancelClickListener(this)).show();
	}
}
