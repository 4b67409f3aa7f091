/*
 * Main-thread step that SaveAddressRunnable posts when adding a new receiver fails; it shows the
 * message in the SaveAddressResponse's result through the add-address view's showMessage.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

final class SaveAddressErrorRunnable implements Runnable {
	private SaveAddressRunnable parent;
	private SaveAddressResponse response;

	SaveAddressErrorRunnable(SaveAddressRunnable saveAddressRunnable, SaveAddressResponse saveAddressResponse) {
		this.parent = saveAddressRunnable;
		this.response = saveAddressResponse;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView view = this.parent.clickListener.view;
		WeShopReceiverAddressAddView.showMessage(
				view,
				WeShopReceiverAddressAddView.getActivity(this.parent.clickListener.view),
				this.response.result.message);
	}
}
