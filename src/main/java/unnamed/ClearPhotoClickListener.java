/*
 * Removes the attached photo from an ActionView by nulling its photo URI, clearing the preview
 * bitmap and hiding the photo layout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client3244229.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener
{
	public ClearPhotoClickListener(ActionView actionView)
	{
		this.actionView = actionView;
	}
	
	private ActionView actionView;
	
	public final void onClick(View view)
	{
        ActionView.setPhotoUri(actionView,  (Uri)null);
        ActionView.getPhotoHolder(actionView).photoView.setImageBitmap(null);
        ActionView.getPhotoHolder(actionView).photoLayout.setVisibility(View.GONE);
	}
}
