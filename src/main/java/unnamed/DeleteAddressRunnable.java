package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopReceiverAddressDetailView;

final class DeleteAddressRunnable implements Runnable {
	final DeleteAddressClickListener clickListener;

	DeleteAddressRunnable(DeleteAddressClickListener deleteAddressClickListener) {
		this.clickListener = deleteAddressClickListener;
	}

	@Override
	public final void run() {
		// isDefault is set to true on the shared receiverInfo before the request, so it stays set
		// even if the update fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view).isDefault = true;
		try {
			ActionResult actionResult = ServerApi.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.clickListener.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view));
			if (!actionResult.success) {
				// The failure message is posted to the main thread because this runs on a worker.
				WeShopReceiverAddressDetailView.getMainHandler(this.clickListener.view).post(new DeleteAddressErrorRunnable(this, actionResult));
			} else {
				Intent intent = new Intent();
				// On success it returns result code 10003 with an empty intent and closes the
				// screen.
				WeShopReceiverAddressDetailView.getActivity(this.clickListener.view).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(this.clickListener.view).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
			return;
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
			e.printStackTrace();
		}
	}
}
