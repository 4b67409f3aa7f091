/*
 * Opens ImageViewDialogActivity for a group's image, passing the group's sourceId as the SourceID
 * extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.ImageViewDialogActivity;
import cn.zhui.client3244229.view.ActionView;

/**
 * 监听图片去显示
*/
public final class GroupImageClickListener implements View.OnClickListener
{
	private ActionView actionView;
	private ActionGroup group;
	
	public GroupImageClickListener(ActionView actionView, ActionGroup group)
	{
		this.actionView = actionView;
		this.group = group;
	}
	
	/**
	 * 跳转到图片显示界面，传入group.sourceId
	 * @param v
	 */
	public final void onClick(View v)
	{
        // The ActionView's host activity, not the clicked view, supplies the context and starts
        // the activity.
        Intent i = new Intent(ActionView.getHostActivity(actionView), ImageViewDialogActivity.class);
    	i.putExtra("SourceID", group.sourceId);		
		ActionView.getHostActivity(actionView).startActivity(i);
	}
}
