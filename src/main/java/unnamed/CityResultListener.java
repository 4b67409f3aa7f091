/*
 * Fills the add-address view's province, city and district from the list a picker screen returns.
 * The list is used only for request code 60234, which LoadCityListRunnable starts the picker with,
 * together with result code 10000. Entries are read by position: index 0 is the province, 1 the
 * city and 2 the district. Each sets both the shown text and the id in the receiver info.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

public final class CityResultListener implements ActivityResultCallback {
	private WeShopReceiverAddressAddView view;

	public CityResultListener(WeShopReceiverAddressAddView addView) {
		this.view = addView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopReceiverAddressAddView.setCityList(this.view, data.getParcelableArrayListExtra("preCity"));
			// A null or empty list changes nothing. A list of two sets the province and city but
			// keeps the district from before.
			if ((WeShopReceiverAddressAddView.getCityList(this.view) != null) && (WeShopReceiverAddressAddView.getCityList(this.view).size() > 0)) {
				WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((CityEntry) WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((CityEntry) WeShopReceiverAddressAddView.getCityList(this.view).get(0)).id;
				if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 1) {
					WeShopReceiverAddressAddView.getCityText(this.view).setText(((CityEntry) WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((CityEntry) WeShopReceiverAddressAddView.getCityList(this.view).get(1)).id;
					if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((CityEntry) WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((CityEntry) WeShopReceiverAddressAddView.getCityList(this.view).get(2)).id;
					}
				}
			}
		}
	}
}
