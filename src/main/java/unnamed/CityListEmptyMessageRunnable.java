/*
 * Shows the city_list_empty string through the add-address view's showMessage, on the main thread.
 * It reaches that view through CityListEmptyRunnable, LoadCityListRunnable and
 * AddAddressClickListener in turn.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

final class CityListEmptyMessageRunnable implements Runnable {
	private CityListEmptyRunnable parent;

	CityListEmptyMessageRunnable(CityListEmptyRunnable emptyRunnable) {
		this.parent = emptyRunnable;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView view = this.parent.parent.clickListener.view;
		WeShopReceiverAddressAddView.showMessage(
				view,
				WeShopReceiverAddressAddView.getActivity(this.parent.parent.clickListener.view),
				this.parent.parent.clickListener.view.getResources().getString(R.string.city_list_empty));
	}
}
