/*
 * Retry button of the load-error dialog: shows the progress dialog again and reruns the grid's
 * load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGridView;

final class ErrorRetryListener
	implements DialogInterface.OnClickListener
{
	private ErrorDialogTask dialog;

	ErrorRetryListener(ErrorDialogTask task)
	{
		this.dialog = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridView.getProgressDialog(this.dialog.loader.grid).show();
		// The page and request are left unchanged, so the retry repeats the exact request that
		// failed.
		new Thread(CListGridView.getLoadTask(this.dialog.loader.grid)).start();
	}
}
