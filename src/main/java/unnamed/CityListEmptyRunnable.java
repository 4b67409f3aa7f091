/*
 * Posts CityListEmptyMessageRunnable to the add-address view's main handler. LoadCityListRunnable
 * posts this runnable there when the loaded city list has no data.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

final class CityListEmptyRunnable implements Runnable {
	final LoadCityListRunnable parent;

	CityListEmptyRunnable(LoadCityListRunnable loadCityListRunnable) {
		this.parent = loadCityListRunnable;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getMainHandler(this.parent.clickListener.view).post(new CityListEmptyMessageRunnable(this));
	}
}
