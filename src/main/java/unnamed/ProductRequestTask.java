/*
 * Loads one product page off the UI thread. It shows the optional progress, fetches WsItemDetail,
 * then on the UI thread either hands a ProductDetail to the activity's detail view or shows a
 * message. The error field carries the failure text from the background step to onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopDetailPageView;

import org.json.JSONObject;

/** Fetches a product and shows it on the activity's product page; a failed load says so. */
public final class ProductRequestTask extends AsyncTask {
	private final BaseActivity activity;
	private final PageInfo info;
	private final LoadingDialog progress;
	private final String params;
	/**
	 * Set only when doInBackground returns null, and read only in that case.
	 */
	private String error;

	/** info.url is the product's query, as "&ID=1&ShopID=101"; progress, when given, shows meanwhile. */
	public ProductRequestTask(BaseActivity activity, PageInfo info, LoadingDialog progress, String params) {
		this.activity = activity;
		this.info = info;
		this.progress = progress;
		this.params = params;
	}

	@Override
	protected final void onPreExecute() {
		if (progress != null) {
			progress.show();
		}
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			// No common parameters are added; with info.url "&ID=1&ShopID=101" the query reads
			// "?&ID=1&ShopID=101" followed by params.
			JSONObject json = HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/item/WsItemDetail."
					+ UrlConfig.fileExtension + "?" + info.url + params, 0, true, false);
			// getJSONObject throws when StatusInfo is missing, which lands in the catch and gives
			// the server-error text.
			ActionResult status = new ActionResult(json.getJSONObject("StatusInfo"));
			if (status.success) {
				// needRefresh is written into the caller's PageInfo on the worker thread, before
				// the detail is returned.
				info.needRefresh = json.optBoolean("NeedRefresh");
				return new ProductDetail(json);
			}
			error = status.message;
		} catch (Exception e) {
			e.printStackTrace();
			error = activity.getString(R.string.toast_server_error);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (progress != null) {
			progress.dismiss();
		}
		if (result == null) {
			// A null result means error has been set, either to the server's message or to the
			// server-error text.
			ActionDispatcher.showMessage(activity, error, null);
		} else {
			WeShopDetailPageView.of(activity).showDetail((ProductDetail) result);
		}
	}
}
