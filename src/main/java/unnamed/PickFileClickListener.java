/*
 * Opens FileListActivity with isExtends set to true and request code 3, so the chosen file comes
 * back through the host activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.FileListActivity;
import cn.zhui.client3244229.view.ActionView;

public final class PickFileClickListener implements View.OnClickListener
{
	public PickFileClickListener(ActionView actionView)
	{
		this.actionView = actionView;
	}
	
	private ActionView actionView;
	
	public final void onClick(View view)
	{
       Intent intent = new Intent(view.getContext(), FileListActivity.class);
       intent.putExtra("isExtends", true);
       ActionView.getHostActivity(actionView).startActivityForResult(intent, 3);
	}
}
