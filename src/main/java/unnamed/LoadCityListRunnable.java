/*
 * Background job started by AddAddressClickListener that calls ServerApi.loadCityList with
 * argument 1 and picks one of three outcomes. A failed result posts ShowCityListRunnable to show
 * the server message. A successful result with data starts BaseActivity with the list under
 * request code 60234, which CityResultListener answers. A successful result without data posts
 * CityListEmptyRunnable. The progress dialog is dismissed on every path, exceptions included.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

final class LoadCityListRunnable implements Runnable {
	final AddAddressClickListener clickListener;

	LoadCityListRunnable(AddAddressClickListener addAddressClickListener) {
		this.clickListener = addAddressClickListener;
	}

	@Override
	public final void run() {
		try {
			CityListResponse cityList = ServerApi.loadCityList(WeShopReceiverAddressAddView.getActivity(this.clickListener.view), 1);
			// success is tested before hasData, so a failed call shows its message even when data
			// is present.
			if (!cityList.result.success) {
				WeShopReceiverAddressAddView.getMainHandler(this.clickListener.view).post(  new ShowCityListRunnable(this,cityList));
			}
			else if (cityList.hasData) {
				Intent cityIntent = new Intent(WeShopReceiverAddressAddView.getActivity(this.clickListener.view),
						BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", cityList);
				bundle.putInt("level", 0);
				cityIntent.putExtras(bundle);
				ActionItem actionitem = new ActionItem();
				actionitem.type = 200005;
				cityIntent.putExtra("ActionItem", actionitem);
				WeShopReceiverAddressAddView.getActivity(this.clickListener.view).startActivityForResult(cityIntent, 60234);
			}
			else {
				WeShopReceiverAddressAddView.getMainHandler(this.clickListener.view).post(
						new CityListEmptyRunnable(this));
			}
			this.clickListener.view.progressDialog.dismiss();
		}
		catch (Exception e)
		{
			this.clickListener.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
