package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGridView;

/**
 * Exit choice of the load-error dialog. It closes the whole hosting activity, not just the dialog.
 */
final class ErrorExitListener
	implements DialogInterface.OnClickListener
{
	private ErrorDialogTask dialog;

	ErrorExitListener(ErrorDialogTask paramErrorDialogTask)
	{
		this.dialog = paramErrorDialogTask;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		CListGridView.getActivity(this.dialog.loader.grid).finish();
	}
}
