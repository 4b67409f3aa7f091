/*
 * Starts an ACTION_VIEW intent for the URL so that an installed app can open it. With a
 * DownloadStartListener owner the owner's activity is used; the other two constructors use the
 * application context. FLAG_ACTIVITY_NEW_TASK is always added, which lets the start work from a
 * non-activity context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3244229.MyApplication;

/** Confirms a download: the URL goes to whichever app views it. */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final String url;

	DownloadConfirmClickListener(DownloadStartListener owner, String url) {
		this.context = owner.activity;
		this.url = url;
	}

	DownloadConfirmClickListener(DownloadPromptListener owner, String url) {
		this.context = MyApplication.appContext;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// No chooser is used; if no app handles the URL, startActivity throws
		// ActivityNotFoundException.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	DownloadConfirmClickListener(WeShopDownloadListener owner, String url) {
		this.context = MyApplication.appContext;
		this.url = url;
	}
}
