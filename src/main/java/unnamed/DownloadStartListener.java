/*
 * Intercepts downloads started from the main web view and asks the user to confirm first: OK
 * passes the URL to DownloadConfirmClickListener and Cancel goes to DownloadCancelClickListener.
 * The user agent, content disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;

	public DownloadStartListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.info).setTitle(R.string.dialog_title_error).setMessage(R.string.dialog_msg_confirmdownload).setPositiveButton(R.string.dialog_btn_ok, new DownloadConfirmClickListener(this, url)).setNegativeButton(R.string.dialog_btn_cancel, new DownloadCancelClickListener(this)).show();
	}
}
