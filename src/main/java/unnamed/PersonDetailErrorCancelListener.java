/*
 * Negative button of the detail page error dialog: it finishes the detail page's activity, so the
 * user leaves the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorRunnable errorDialog;

	PersonDetailErrorCancelListener(PersonDetailErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(errorDialog.loader.view).finish();
	}
}
