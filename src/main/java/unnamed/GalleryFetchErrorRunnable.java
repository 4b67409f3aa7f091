/*
 * Posted to the gallery's handler when the load in GalleryFetchRunnable throws. run shows an alert
 * with the exception message, whose Retry and Close buttons go to ErrorDialogRetryListener and
 * ErrorDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListGalleryView;

final class GalleryFetchErrorRunnable implements Runnable {
	/**
	 * Package-visible so both button listeners can reach the gallery through it.
	 */
	final GalleryFetchRunnable owner;

	GalleryFetchErrorRunnable(GalleryFetchRunnable galleryfetchrunnable, Exception exception) {
		owner = galleryfetchrunnable;
		error = exception;
	}

	@Override
	public final void run() {
		try {
			(new AlertDialog.Builder(CListGalleryView.getActivity(owner.gallery))).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(error.getMessage()).setPositiveButton(R.string.dialog_retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.dialog_close, new ErrorDialogCancelListener(this)).show();
			return;
		} catch(Exception exception) {
			return;
		}
	}

	private Exception error;
}
