package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.view.CListGalleryView;

/**
 * Shows the fetch exception in a dialog. The positive button retries the fetch and the negative
 * one closes the activity.
 */
final class GalleryFetchErrorRunnable implements Runnable {
	final GalleryFetchRunnable owner;

	GalleryFetchErrorRunnable(GalleryFetchRunnable galleryfetchrunnable, Exception exception) {
		owner = galleryfetchrunnable;
		error = exception;
	}

	@Override
	public final void run() {
		// Any failure building or showing the dialog is dropped.
		try {
			(new AlertDialog.Builder(CListGalleryView.getActivity(owner.gallery))).setIcon(0x7f0200a8).setTitle(0x7f070028).setMessage(error.getMessage()).setPositiveButton(0x7f070027, new ErrorDialogRetryListener(this)).setNegativeButton(0x7f070029, new ErrorDialogCancelListener(this)).show();
			return;
		} catch(Exception exception) {
			return;
		}
	}

	private Exception error;
}
