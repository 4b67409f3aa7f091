/*
 * Background save started by SaveAddressClickListener, which adds or updates depending on the
 * add-address view's isModify. Adding builds a WsReceiverAdd URL from the receiver info and reads
 * the reply as a SaveAddressResponse. Updating hands the receiver info to
 * ServerApi.updateReceiver. On success the activity result carries the receiver info and the
 * activity finishes; on failure the server message is posted to the main thread. The progress
 * dialog is dismissed on every path, exceptions included.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveAddressRunnable implements Runnable {
	final SaveAddressClickListener clickListener;

	SaveAddressRunnable(SaveAddressClickListener saveAddressClickListener) {
		this.clickListener = saveAddressClickListener;
	}

	@Override
	public final void run() {
		try {
			if (!WeShopReceiverAddressAddView.isModify(this.clickListener.view)) {
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.clickListener.view);
				ReceiverInfo entry = WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view);
				// Only postCode, address, receiverName and mobileNumber go through
				// URLEncoder.encode, the single-argument form that uses the platform default
				// charset. The ids, area code, phone fields and IsDefault are appended as their
				// plain string values.
				String url = UrlConfig.getBaseUrl(activity, "") +
						"/weshop/user/WsReceiverAdd." + UrlConfig.fileExtension +
						"?Province=" + entry.provinceId +
						"&City=" + entry.cityId +
						"&District=" + entry.districtId +
						"&postCode=" + URLEncoder.encode(entry.postCode) +
						"&address=" + URLEncoder.encode(entry.address) +
						"&receiverName=" + URLEncoder.encode(entry.receiverName) +
						"&mobileNumber=" + URLEncoder.encode(entry.mobileNumber) +
						"&areaCode=" + entry.areaCode +
						"&phoneNumber=" + entry.phoneNumber +
						"&phoneExt=" + entry.phoneExt +
						"&IsDefault=" + entry.isDefault +
						UrlConfig.getCommonParams(activity);
				SaveAddressResponse response = new SaveAddressResponse(HttpClient.request(activity, url, 0, true, false));
				if (response.result.success) {
					Intent resultIntent = new Intent();
					// The server-assigned id is copied onto the receiver info before it goes into
					// the result, so the caller receives the new record's id.
					WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view).id = response.id;
					resultIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view));
					// Adding ends with result code 10003 and updating with 10001, so the caller
					// can tell the two outcomes apart.
					WeShopReceiverAddressAddView.getActivity(this.clickListener.view).setResult(10003, resultIntent);
					WeShopReceiverAddressAddView.getActivity(this.clickListener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getMainHandler(this.clickListener.view).post(new SaveAddressErrorRunnable(this,
							response));
				}
			} else {
				ActionResult ar = ServerApi.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.clickListener.view),
						WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view));
				if (ar.success) {
					Intent resultIntent = new Intent();
					resultIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.clickListener.view));
					WeShopReceiverAddressAddView.getActivity(this.clickListener.view).setResult(10001, resultIntent);
					WeShopReceiverAddressAddView.getActivity(this.clickListener.view).finish();
				} else {
					WeShopReceiverAddressAddView.getMainHandler(this.clickListener.view).post(
							new ModifyAddressResultRunnable(this, ar));
				}
			}
			this.clickListener.view.progressDialog.dismiss();
		} catch (Exception e) {
			this.clickListener.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
