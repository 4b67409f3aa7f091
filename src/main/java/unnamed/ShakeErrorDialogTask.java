package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.view.CShakeView;

/**
 * Shows a fixed error message with only a negative button. An exception while showing it is
 * printed and the dialog is skipped.
 */
public final class ShakeErrorDialogTask
	implements Runnable
{
	private CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView paramCShakeView)
	{
		this.shakeView = paramCShakeView;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeDialogCancelListener(this)).show();
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
