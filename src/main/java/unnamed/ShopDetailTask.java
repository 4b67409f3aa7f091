/*
 * AsyncTask that loads one nearby shop's detail and then either embeds it or opens it in a new
 * screen. The constructor shows a loading dialog at once. doInBackground checks login and requests
 * wslocdetails for the location id. onPostExecute then shows an error, adds a
 * WeShopAroundDetailView to the container when mode is negative, or starts BaseActivity with the
 * detail and the action item's fields. It dismisses the dialog last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutRelative;
import cn.zhui.client3244229.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask {
	private ActionItem actionItem;
	private AroundShopDetailResult shopDetail;
	private Context context;
	private int mode;
	private int locationId;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private Intent intent;

	public ShopDetailTask(Context context, ActionItem actionItem, int mode,
			int locationId, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.actionItem = actionItem;
		this.context = context;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.locationId = locationId;

		// Because the dialog is shown here, it appears as soon as the task is built, before
		// execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private AroundShopDetailResult loadShopDetail() {
		try {
			// When the check returns false, no request is made and shopDetail stays null, so
			// onPostExecute takes its no-result branch.
			if (CommonUtils.checkLoginOrRedirect(this.context)) {
				Context ctx = this.context;
				String actionParam = this.actionItem.actionParam;
				int locId = this.locationId;
				// Only locationId goes into the query; a locationId of 42 gives wslocdetails with
				// ?locId=42 followed by the common params.
				String url = UrlConfig.getBaseUrl(ctx, "") + "/weshop/shoploc/wslocdetails." + UrlConfig.fileExtension
						+ "?locId=" + locId + UrlConfig.getCommonParams(ctx);
				this.shopDetail = new AroundShopDetailResult(HttpClient.request(ctx, url, 0, true, false));
			} else {
				ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.shop_detail_login),
						null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		// Returns the field, which is null unless the request completed; on an exception the
		// dialog has already been dismissed here.
		return this.shopDetail;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadShopDetail();
	}

	@Override
	protected final void onPostExecute(Object resultObject) {
		AroundShopDetailResult result = (AroundShopDetailResult) resultObject;
		// A result without detail is handled the same way as no result at all; when logged out, the
		// login check has already said why there is none.
		if ((result == null) || (result.detail == null)) {
			if (MyApplication.isLoggedIn)
				ActionDispatcher.showMessage((Activity) this.context,
						this.context.getString(R.string.toast_server_error), null);
		} else if (this.mode < 0) {
			WeShopAroundDetailView aroundDetailView = new WeShopAroundDetailView(this.context);
			
			aroundDetailView.setLayoutParams(this.layoutParams);
			aroundDetailView.showDetail((BaseActivity) this.context, result.detail);
			this.container.addView(aroundDetailView);
		}
		else {
			ServerApi.logDebug("ZhuiDebug",
					new StringBuilder().append("ActionHandle  shopDetail....").append(
							this.actionItem.type).toString());
			ServerApi.logDebug("ZhuiDebug",
					new StringBuilder().append("ActionHandle  shopDetail....").append(
							result).toString());

			this.intent = new Intent(this.context, BaseActivity.class);
			this.intent.putExtra("AroundShopDetail", result.detail);
			this.intent.putExtra("ActionItem", this.actionItem);
			this.intent.putExtra("ZID", this.actionItem.zid);
			this.intent.putExtra("ActionID", this.actionItem.actionId);
			this.intent.putExtra("SourceID", this.actionItem.sourceId);
			this.intent.putExtra("ActionParam", this.actionItem.actionParam);
			this.intent.putExtra("InnerItem", this.innerItem);
			// FLAG_ACTIVITY_NO_HISTORY keeps the started screen out of the back stack once the
			// user leaves it.
			if (!this.actionItem.addToHistory) {
				this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}

			// Mode 0 starts the screen plainly, and mode 1 starts it for a result under request
			// code 60234, casting the context to Activity.
			if (this.mode == 0) {
				this.context.startActivity(this.intent);
			} else if (this.mode == 1) {
				((Activity) this.context).startActivityForResult(this.intent, 60234);
			}
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
