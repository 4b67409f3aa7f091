/*
 * Click listener that only dismisses its dialog. The activity passed to the constructor is not
 * kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3244229.MyCouponActivity;

public final class DismissClickListener implements View.OnClickListener {
	
	private Dialog dialog;
	
	public DismissClickListener(MyCouponActivity activity, Dialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

}
