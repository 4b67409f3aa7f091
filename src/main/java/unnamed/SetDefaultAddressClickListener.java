package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopReceiverAddressDetailView;

public final class SetDefaultAddressClickListener implements View.OnClickListener {
	final WeShopReceiverAddressDetailView view;

	public SetDefaultAddressClickListener(WeShopReceiverAddressDetailView detailView) {
		this.view = detailView;
	}

	@Override
	public final void onClick(View clickedView) {
		// The dialog is shown here, and SetDefaultAddressRunnable dismisses it on success, failure and
		// exception.
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();

		new Thread(new SetDefaultAddressRunnable(this)).start();
	}
}
