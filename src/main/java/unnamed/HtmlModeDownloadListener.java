/*
 * Asks before handing a link the web page wants to download to another app. The url goes out as an
 * ACTION_VIEW intent only when the user presses OK.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3244229.R;

/** A file the page links to is offered to whichever app views it, once the user confirms. */
final class HtmlModeDownloadListener implements DownloadListener {
	private final HtmlModeInitializer initializer;

	HtmlModeDownloadListener(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// The dialog is built on the host activity. Cancel has no listener and only closes the
		// dialog.
		new AlertDialog.Builder(this.initializer.host.activity).setIcon(R.drawable.info).setTitle(R.string.app_name)
				.setMessage(R.string.dialog_msg_confirmdownload).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_VIEW lets whichever installed app claims the link open it. The
						// mimetype and length are not used.
						initializer.host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
