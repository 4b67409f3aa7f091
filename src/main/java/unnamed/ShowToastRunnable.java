package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

final class ShowToastRunnable implements Runnable {
	private RetryRunnable parent;

	ShowToastRunnable(RetryRunnable retryRunnable) {
		this.parent = retryRunnable;
	}

	/**
	 * Shows a fixed string resource when the city list loaded with no data. It reads nothing from
	 * the response.
	 */
	@Override
	public final void run() {
		WeShopReceiverAddressAddView view = this.parent.parent.clickListener.view;
		WeShopReceiverAddressAddView.showMessage(
				view,
				WeShopReceiverAddressAddView.getActivity(this.parent.parent.clickListener.view),
				this.parent.parent.clickListener.view.getResources().getString(R.string.city_list_empty));
	}
}
