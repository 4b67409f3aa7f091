/*
 * Requests payment order data from the server in the background and starts a payment with it on
 * the UI thread. requestPayment runs in doInBackground and stores the parsed PayResponse on the
 * activity. onPostExecute reads that stored response and branches on payType: 1 hands its
 * orderInfo to PayManager, and 2 hands it to PayUtils.startPay. PayResultHandler also reads the
 * signing key from this stored response later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3244229.PaylistActivity;
import cn.zhui.client3244229.R;

public final class PayTask extends AsyncTask {
	final PaylistActivity activity;
	private Context context;
	private ActionItem params;
	private int payType;

	public PayTask(PaylistActivity activity, ActionItem params, Context context, int payType) {
		this.activity = activity;
		this.params = params;
		this.context = context;
		this.payType = payType;
	}

	/**
	 * Returns false when the request throws or the reply's status is not successful, and true
	 * otherwise.
	 */
	private Boolean requestPayment() {
		boolean ifSuccess = true;
		
		try{
			PaylistActivity activity = this.activity;
			Context context = this.context;
			ActionItem params = this.params;
			int payType = this.payType;
			// With actionId 5, sourceId 7, zid a, an empty zidExtra, payType 2 and uiControl 3,
			// the query is ?ActionID=5&SourceID=7&ZID=a&PayType=2&UIControl=3 followed by the
			// common parameters.
			String url = UrlConfig.getBaseUrl(context, params.host) + "/pay/PayGet." + UrlConfig.fileExtension + "?ActionID="
					+ params.actionId + "&SourceID=" + params.sourceId + "&ZID="
					+ params.zid + params.zidExtra + "&PayType="
					+ payType + "&UIControl=" + params.uiControl + UrlConfig.getCommonParams(context);
			// cacheTime is passed through unchanged, and a negative value turns the caching flag
			// off.
			PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, url, params.cacheTime, params.cacheTime >= 0, false)));
			if (!PaylistActivity.getPayResponse(this.activity).status.success) {
				ifSuccess = false;
			}
		}catch(Exception e){
			e.printStackTrace();
			ifSuccess = false;
		}
		
		return ifSuccess;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		return requestPayment();
	}

	@Override
	protected final void onPostExecute(Object result) {
		Boolean ifSuccess = (Boolean) result;
		if (ifSuccess) {
			try {
				switch (this.payType) {
				// Other pay types start nothing here and leave the current progress dialog as it
				// is.
				default:
					break;
				case 1:
					// When PayManager.pay returns true, the loading dialog is replaced by a
					// payment-in-progress dialog stored on the activity through setProgressDialog.
					if (new PayManager().pay(PaylistActivity.getPayResponse(this.activity).orderInfo,
							PaylistActivity.getPayHandler(this.activity), 1, this.activity)) {
						this.activity.dismissProgressDialog();
						PaylistActivity.setProgressDialog(this.activity, ServerApi.showProgressDialog(this.activity, null,
								this.activity.getString(R.string.pay_in_progress), false));
					}
					break;
				case 2:
					this.activity.dismissProgressDialog();
					String orderInfo = PaylistActivity.getPayResponse(this.activity).orderInfo;
					int i = PayUtils.startPay(this.activity, null, null, orderInfo, "00");
					// A non-zero return from startPay shows a dialog whose buttons run
					// PayConfirmListener to retry or PayCancelListener to cancel.
					if (i != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
						builder
								.setIcon(R.drawable.dialog_icon)
								.setTitle(R.string.dialog_info_title)
								.setMessage(R.string.pay_plugin_error)
								.setPositiveButton(R.string.pay_plugin_retry,
										new PayConfirmListener(this))
								.setNegativeButton(R.string.pay_plugin_cancel, new PayCancelListener(this));
						builder.create().show();
					}
					break;
				}
			} catch (Exception e) {
				// Errors while starting the payment only show the start-error toast. The progress
				// dialog is not dismissed in this block.
				Toast.makeText(this.activity, R.string.pay_start_error, Toast.LENGTH_SHORT).show();
			}
		} else {
			// A failed request closes the loading dialog and shows the same start-error toast.
			this.activity.dismissProgressDialog();
			Toast.makeText(this.activity, R.string.pay_start_error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(ifSuccess);
	}
}
