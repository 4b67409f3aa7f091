/*
 * Retry-button handler for the gallery fetch-error dialog: it shows the gallery's loading dialog
 * again, since GalleryFetchRunnable dismissed it on failure, and reruns the gallery's fetch
 * runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGalleryView;

final class ErrorDialogRetryListener implements android.content.DialogInterface.OnClickListener {
	ErrorDialogRetryListener(GalleryFetchErrorRunnable galleryfetcherrorrunnable) {
		owner = galleryfetcherrorrunnable;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGalleryView.getLoadingDialog(owner.owner.gallery).show();
		(new Thread(CListGalleryView.getFetchRunnable(owner.owner.gallery))).start();
	}

	private GalleryFetchErrorRunnable owner;
}
