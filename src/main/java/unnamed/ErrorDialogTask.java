/*
 * Shows a retry-or-close alert for an exception thrown during a grid load; GridLoadTask posts it
 * to the grid's handler so that it runs on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListGridView;

final class ErrorDialogTask
	implements Runnable
{
	final GridLoadTask loader;
	private Exception error;

	ErrorDialogTask(GridLoadTask loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run()
	{
		try
		{
			// The exception's own message is the dialog text; Retry reruns the load task and Close
			// finishes the activity.
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.grid)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new ErrorRetryListener(this)).setNegativeButton(R.string.dialog_close, new ErrorExitListener(this)).show();
			// Any exception thrown while building or showing the dialog is dropped, for example
			// when the activity is already gone.
			return;
		}
		catch (Exception e)
		{
		}
	}
}
