/*
 * Main-thread step that SaveAddressRunnable posts when updating an existing receiver fails; it
 * shows the failed ActionResult's message through the add-address view's showMessage.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

final class ModifyAddressResultRunnable implements Runnable {
	private SaveAddressRunnable parent;
	private ActionResult result;

	ModifyAddressResultRunnable(SaveAddressRunnable saveAddressRunnable,
			ActionResult actionResult) {
		this.parent = saveAddressRunnable;
		this.result = actionResult;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView view = this.parent.clickListener.view;
		WeShopReceiverAddressAddView.showMessage(
				view,
				WeShopReceiverAddressAddView.getActivity(this.parent.clickListener.view),
				this.result.message);
	}
}
