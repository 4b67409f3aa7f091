/*
 * Main-thread step that LoadCityListRunnable posts when loading the city list fails; it shows the
 * failed CityListResponse's result message through the add-address view's showMessage.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

final class ShowCityListRunnable implements Runnable {
	private LoadCityListRunnable parent;
	private CityListResponse cityList;

	ShowCityListRunnable(LoadCityListRunnable loadCityListRunnable, CityListResponse cityListResponse) {
		this.parent = loadCityListRunnable;
		this.cityList = cityListResponse;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView view = this.parent.clickListener.view;
		WeShopReceiverAddressAddView.showMessage(view, WeShopReceiverAddressAddView.getActivity(this.parent.clickListener.view),this.cityList.result.message);
	}
}
