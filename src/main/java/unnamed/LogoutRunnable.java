/*
 * Performs the logout request off the UI thread and reports back through the activity's handler.
 * The reply's StatusInfo object decides between LogoutSuccessRunnable and LogoutFailureRunnable.
 */
package unnamed;

import cn.zhui.client3244229.OptionListActivity;

final class LogoutRunnable implements Runnable {
	final LogoutDialogListener holder;

	LogoutRunnable(LogoutDialogListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = holder.holder.listener.activity;
			String serverUrl = UrlConfig.getBaseUrl(activity, "");
			String url = serverUrl + "/weshop/login/WsUserLogout." + UrlConfig.fileExtension + "?"
					+ UrlConfig.getCommonParams(activity);
			// Only the StatusInfo object of the reply is parsed. A reply without it throws and
			// ends in the catch below.
			ActionResult result = new ActionResult(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
			if (result.success){
				this.holder.holder.listener.activity.handler.post(new LogoutSuccessRunnable(this));
			}
			else{
				this.holder.holder.listener.activity.handler.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception e) {
			// Errors also post the failure runnable, so the progress dialog is dismissed on this
			// path too.
			e.printStackTrace();
			this.holder.holder.listener.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
