/*
 * Shows the view's progress dialog, then runs LoadCityListRunnable on a new thread; that runnable
 * dismisses the dialog on every path, exceptions included.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

public final class AddAddressClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	public AddAddressClickListener(WeShopReceiverAddressAddView addView) {
		this.view = addView;
	}

	@Override
	public final void onClick(View clickedView) {
		this.view.progressDialog.show();
		new Thread(new LoadCityListRunnable(this)).start();
	}
}
