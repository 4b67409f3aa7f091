/*
 * Refresh callback that sets the host activity's title from a given response. A null title leaves
 * the current title unchanged.
 */
package unnamed;

import cn.zhui.client3244229.view.ActionView;

public final class ActionViewCompleteCallback implements RefreshCallback
{
	public ActionViewCompleteCallback(ActionView actionView, ActionResponse result)
	{
		this.actionView = actionView;
		this.result = result;
	}
	
	private ActionView actionView;
	private ActionResponse result;
	
	@Override
	public final void onRefresh()
	{
		if (result.title!=null)
		{
			ActionView.getHostActivity(actionView).showTitle(result.title,null);
		}
	}
}
