/*
 * Retry button of the content-load error dialog: marks the activity as loading and runs its
 * content load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.main;

final class LoadRetryClickListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable owner;

	LoadRetryClickListener(LoadErrorDialogRunnable loadErrorDialogRunnable) {
		this.owner = loadErrorDialogRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ServerApi.log("loadContent Start 4");
		// The loading flag is set before the thread starts, so the location callbacks, which check
		// isLoading, do not start a second load.
		main.setLoading(this.owner.activity, true);
		new Thread(main.getContentLoadTask(this.owner.activity)).start();
	}
}
