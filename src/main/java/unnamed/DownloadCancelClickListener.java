/*
 * Dismisses the dialog for any button, whichever of the three owners built it; no constructor
 * keeps its owner.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines a download. */
final class DownloadCancelClickListener implements DialogInterface.OnClickListener {
	DownloadCancelClickListener(DownloadStartListener owner) {
	}

	DownloadCancelClickListener(DownloadPromptListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	DownloadCancelClickListener(WeShopDownloadListener owner) {
	}
}
