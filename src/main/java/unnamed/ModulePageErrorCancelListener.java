/*
 * The negative button of a ModulePageErrorRunnable's dialog. It keeps that runnable so it can
 * reach the page view through the runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.ModulePageView;

final class ModulePageErrorCancelListener implements DialogInterface.OnClickListener {
	private ModulePageErrorRunnable errorDialog;

	ModulePageErrorCancelListener(ModulePageErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	/**
	 * Finishes the activity, closing the page instead of retrying.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(errorDialog.loader.view).finish();
	}
}
