package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.view.CListGridView;

/**
 * Shows a load failure with the exception's message. Retry reruns the grid's load task and exit
 * finishes the activity.
 */
final class ErrorDialogTask
	implements Runnable
{
	final GridLoadTask loader;
	private Exception error;

	ErrorDialogTask(GridLoadTask paramGridLoadTask, Exception paramException)
	{
		this.loader = paramGridLoadTask;
		this.error = paramException;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.grid)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorExitListener(this)).show();
			return;
		}
		catch (Exception localException)
		{
		}
	}
}
