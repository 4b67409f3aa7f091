package unnamed;

import cn.zhui.client3244229.view.WeShopReceiverAddressDetailView;

/** Main-thread step that shows the server's message from a failed update of the shown address. */
final class SetDefaultAddressErrorRunnable implements Runnable {
	private SetDefaultAddressRunnable parent;
	private ActionResult result;

	SetDefaultAddressErrorRunnable(SetDefaultAddressRunnable setDefaultRunnable, ActionResult actionResult) {
		this.parent = setDefaultRunnable;
		this.result = actionResult;
	}

	@Override
	public final void run() {
		ActionDispatcher.showMessage(WeShopReceiverAddressDetailView.getActivity(this.parent.clickListener.view),
				this.result.message, this.result);
	}
}
