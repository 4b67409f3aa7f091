/*
 * On click, checks the add-address form and, if every required field is filled, saves it on a new
 * thread through SaveAddressRunnable. The checks run in a fixed order: area, address, name,
 * mobile, postcode. The first empty one shows its own toast and stops. Each field is copied into
 * the shared receiver info as soon as it passes, so a form rejected at a later check still leaves
 * the earlier fields written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;

	public SaveAddressClickListener(WeShopReceiverAddressAddView addView) {
		this.view = addView;
	}

	@Override
	public final void onClick(View clickedView) {
		// Any id still 0 counts as missing. In the picker flow, CityResultListener sets all three
		// ids only from a list of at least three entries.
		if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0)) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),  R.string.receiver_area_empty, Toast.LENGTH_SHORT).show();
			return;
		} else if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),  R.string.receiver_address_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
		if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),  R.string.receiver_name_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
		if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),  R.string.receiver_mobile_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
		if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),  R.string.receiver_postcode_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();

		// Joins the three shown area names and the address with single spaces; names A, B and C
		// with address "No. 5" give "A B C No. 5".
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (String.valueOf(WeShopReceiverAddressAddView.getProvinceText(this.view).getText()) + " "
				+ String.valueOf(WeShopReceiverAddressAddView.getCityText(this.view).getText()) + " " +
				String.valueOf(WeShopReceiverAddressAddView.getDistrictText(this.view).getText()) + " " +
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
		// isDefault comes from the view's checkbox state and is the last field set before the
		// request.
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
		this.view.progressDialog.show();
		// The dialog shown above is dismissed by SaveAddressRunnable on success, failure and
		// exception.
		new Thread(new SaveAddressRunnable(this)).start();
	}
}
