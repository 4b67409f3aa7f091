/*
 * Closes the complaint screen when its view is tapped, by finishing the activity it was given.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.WeShopArgueActivity;

public final class ArgueCloseListener implements View.OnClickListener {
	private WeShopArgueActivity activity;
	
	public ArgueCloseListener( WeShopArgueActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public final void onClick(View view) {
        activity.finish();
    }

}
