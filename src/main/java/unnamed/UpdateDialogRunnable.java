/*
 * Shows an alert offering a newer version with the server's message. The activity is reached
 * through the check, its holder and that holder's listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3244229.OptionListActivity;
import cn.zhui.client3244229.R;

/** Offers the newer version: its download opens the link, or it waits for later. */
final class UpdateDialogRunnable implements Runnable {
	private final UpdateCheckRunnable check;
	private final String message;
	private final String url;

	UpdateDialogRunnable(UpdateCheckRunnable check, String message, String url) {
		this.check = check;
		this.message = message;
		this.url = url;
	}

	@Override
	public final void run() {
		// Final so the anonymous download listener can capture it.
		final OptionListActivity activity = check.holder.listener.activity;
		// The later button has no listener, so pressing it only closes the dialog.
		new AlertDialog.Builder(activity).setIcon(R.drawable.info).setTitle(R.string.dialog_title_update).setMessage(message)
				.setPositiveButton(R.string.dialog_update_btn_download, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Download hands the URL to whatever app handles ACTION_VIEW for it.
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					}
				}).setNegativeButton(R.string.dialog_update_btn_later, null).show();
	}
}
