/*
 * Confirms a quantity chosen on a MyRange inside a dialog for the order submit view. The dialog is
 * dismissed first. The range value then becomes the submit params' count and is shown through
 * order_count_format, and after that the order is loaded again.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.MyRange;
import cn.zhui.client3244229.view.WeShopOrderSubmitView;

public final class RangeClickListener implements View.OnClickListener {
	private Dialog dialog;
	private MyRange range;
	private WeShopOrderSubmitView submitView;

	public RangeClickListener(WeShopOrderSubmitView submitView,
			Dialog dialog, MyRange range) {
		this.submitView = submitView;
		this.dialog = dialog;
		this.range = range;
	}

	@Override
	public final void onClick(View clickedView) {
		this.dialog.dismiss();
		WeShopOrderSubmitView.getSubmitParams(this.submitView).count = this.range.getValue();
		// For a range value of 3, the count text is order_count_format with 3 put in its
		// placeholder.
		WeShopOrderSubmitView
				.getCountText(this.submitView)
				.setText(
						String.format(
								this.submitView.getResources().getString(
										R.string.order_count_format), new Object[] { Integer
										.valueOf(this.range.getValue()) }));
		// The order is asked again at the new count, so that its price and submit action follow it.
		WeShopOrderSubmitView.loadOrder(this.submitView);
	}
}
