/*
 * Background job started by SetDefaultAddressClickListener that makes the detail view's receiver
 * the default address. It sends the whole receiver info through ServerApi.updateReceiver. On
 * success it sets result code 10003 with an empty intent and finishes the activity. On failure it
 * posts SetDefaultAddressErrorRunnable with the ActionResult to the main thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopReceiverAddressDetailView;

final class SetDefaultAddressRunnable implements Runnable {
	final SetDefaultAddressClickListener clickListener;

	SetDefaultAddressRunnable(SetDefaultAddressClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		// isDefault is set to true on the shared receiverInfo before the request, and set back if
		// the update fails.
		boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view).isDefault;
		WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view).isDefault = true;
		try {
			ActionResult actionResult = ServerApi.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.clickListener.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view));
			if (!actionResult.success) {
				WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view).isDefault = wasDefault;
				WeShopReceiverAddressDetailView.getMainHandler(this.clickListener.view).post(new SetDefaultAddressErrorRunnable(this, actionResult));
			} else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(this.clickListener.view).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(this.clickListener.view).finish();
			}
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
			return;
		} catch (Exception e) {
			// An exception restores the saved flag just as a failed result does, so a throw from
			// updateReceiver never leaves isDefault forced to true.
			WeShopReceiverAddressDetailView.getReceiverInfo(this.clickListener.view).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getProgressDialog(this.clickListener.view).dismiss();
			e.printStackTrace();
		}
	}
}
