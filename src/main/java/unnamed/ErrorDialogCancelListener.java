/*
 * Close-button handler for the gallery fetch-error dialog: it finishes the Activity that hosts the
 * gallery, reaching the gallery through the GalleryFetchErrorRunnable and its
 * GalleryFetchRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGalleryView;

final class ErrorDialogCancelListener implements android.content.DialogInterface.OnClickListener {
	ErrorDialogCancelListener(GalleryFetchErrorRunnable galleryfetcherrorrunnable) {
		owner = galleryfetcherrorrunnable;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		CListGalleryView.getActivity(owner.owner.gallery).finish();
	}

	private GalleryFetchErrorRunnable owner;
}
