/*
 * Handles the confirm button of a coupon-code dialog. A non-empty code is handed to
 * MyCouponActivity.drawCoupon, and the dialog is closed whether or not a code was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3244229.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {
	
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;
	
	public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog){
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {

		if (this.input.getText().length() > 0
				&& !this.input.getText().equals("")) {
			MyCouponActivity.drawCoupon(this.activity, this.input.getText().toString());
		}
		// The dismiss sits after the check, so an empty submission still closes the dialog.
		this.dialog.dismiss();
	}

}
