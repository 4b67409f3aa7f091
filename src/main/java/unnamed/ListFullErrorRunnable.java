/*
 * Built from a loader and the exception its load threw, run shows an alert with that exception's
 * message. Retry shows the list view's loading indicator and starts the same loader on a new
 * thread. Close finishes the activity that hosts the view.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListFullView;

/** Shows a failed load of the full list: retry loads the page again, close ends the screen. */
final class ListFullErrorRunnable implements Runnable {
	private final ListFullLoadRunnable loader;
	private final Exception error;

	ListFullErrorRunnable(ListFullLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(CListFullView.getContext(loader.view)).setIcon(R.drawable.dialog_icon)
				.setTitle(R.string.dialog_info_title).setMessage(error.getMessage())
				.setPositiveButton(R.string.dialog_retry, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The indicator is shown before the thread starts, so it covers the whole
						// reload.
						CListFullView.getLoadingView(loader.view).setVisibility(View.VISIBLE);
						// The same loader object is started again; no new loader is built.
						new Thread(loader).start();
					}
				}).setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((Activity) CListFullView.getContext(loader.view)).finish();
					}
				}).show();
	}
}
