/*
 * Receives activity results for an ActionView and applies only RESULT_OK ones. If the view has not
 * finished loading, the codes and data are stored for ActionViewBuilder to replay once loading
 * ends. Otherwise they are handled at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3244229.view.ActionView;

public final class ActivityResultHandler implements ActivityResultCallback
{
	public ActivityResultHandler(ActionView actionView)
	{
		this.actionView = actionView;
	}
	
	private ActionView actionView;

    /**Activity返回，根据跳转来源判断要执行的动作*/
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
        // Cancelled and other result codes are dropped without being stored.
        if (resultCode == Activity.RESULT_OK)   //正确结果
		{
            // Only one pending result is kept, so a second one arriving before loading finishes
            // replaces the first.
            if (ActionView.isLoaded(actionView) == false)
			{
                ActionView.setPendingRequestCode(actionView, requestCode);  //设置参数
                ActionView.setPendingResultCode(actionView, resultCode);
                ActionView.setPendingData(actionView, data);
                ActionView.setHasPendingResult(actionView, true);
			}
			else
			{
                ActionView.setHasPendingResult(actionView, false);
                actionView.handleActivityResult(requestCode, resultCode, data);
			}
		}		
	}

}
