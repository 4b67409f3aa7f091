/*
 * Clears the chosen file from an ActionView. The stored file URI is set to null, the add-file
 * button reappears, and the file preview layout is hidden.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client3244229.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener
{
	public ClearImageClickListener(ActionView actionView)
	{
		this.actionView = actionView;
	}
	
	private ActionView actionView;
	
	public final void onClick(View view)
	{
        ActionView.setFileUri(actionView,  (Uri)null);
        ActionView.getAddFileButton(actionView).setVisibility(View.VISIBLE);
        ActionView.getFileLayout(actionView).setVisibility(View.GONE);
	}
}
