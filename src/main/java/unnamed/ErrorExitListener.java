/*
 * Close button of the load-error dialog: finishes the activity that hosts the grid.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGridView;

final class ErrorExitListener
	implements DialogInterface.OnClickListener
{
	private ErrorDialogTask dialog;

	ErrorExitListener(ErrorDialogTask task)
	{
		this.dialog = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// It reaches the grid through the dialog task's loader, since only GridLoadTask holds the
		// grid reference.
		CListGridView.getActivity(this.dialog.loader.grid).finish();
	}
}
