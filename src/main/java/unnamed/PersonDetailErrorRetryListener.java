/*
 * Retry button of the detail error dialog: starts the detail load runnable on a new thread and
 * shows the progress dialog again, which the loader dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable errorDialog;
	PersonDetailErrorRetryListener(PersonDetailErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadRunnable(errorDialog.loader.view)).start();
		PersonDetailPageView.getProgressDialog(errorDialog.loader.view).show();
	}
}
