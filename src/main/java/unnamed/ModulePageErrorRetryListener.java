/*
 * Retry button of the module page error dialog: shows the page's progress dialog again and reruns
 * its load runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageErrorRunnable errorDialog;
	ModulePageErrorRetryListener(ModulePageErrorRunnable errorDialog) {
		this.errorDialog = errorDialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(errorDialog.loader.view).show();
		new Thread(ModulePageView.getLoadRunnable(errorDialog.loader.view)).start();
	}
}
