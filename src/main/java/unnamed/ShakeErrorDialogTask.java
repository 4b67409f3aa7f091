/*
 * Dialog shown when a shake yields no card: a single close button whose handling is left to
 * ShakeDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CShakeView;

public final class ShakeErrorDialogTask
	implements Runnable
{
	private CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(R.string.shake_no_card).setNegativeButton(R.string.dialog_close, new ShakeDialogCancelListener(this)).show();
			return;
		}
		catch (Exception e)
		{
			// A failure to show the dialog, for example after the activity is gone, is only
			// logged.
			e.printStackTrace();
		}
	}
}
