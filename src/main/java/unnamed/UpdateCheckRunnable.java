/*
 * Checks for an app update on a background thread and reports through the activity's handler. A
 * successful reply becomes a message listing the current version, the latest version and the
 * update notes, which is passed with the download URL to UpdateDialogRunnable. A failed status
 * goes to UpdateErrorRunnable, and any exception goes to UpdateExceptionRunnable.
 */
package unnamed;

import cn.zhui.client3244229.OptionListActivity;
import cn.zhui.client3244229.R;

final class UpdateCheckRunnable implements Runnable {
	final UpdateCheckHolder holder;

	UpdateCheckRunnable(UpdateCheckHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = holder.listener.activity;
			String text = UrlConfig.getBaseUrl(activity, "");
			String url = text + "/utility/Update." + UrlConfig.fileExtension + "?"
					+ UrlConfig.getCommonParams(activity);
			UpdateResponse response = new UpdateResponse(HttpClient.request(activity, url, 0,
					true, true));
			if (response.status.success) {
				// text is reused here: it held the base URL above and now holds the dialog
				// message, one label and value per line, each joined by a full-width colon.
				text = holder.listener.activity.getString(R.string.current_version) + "：" + holder.listener.activity.getString(R.string.version_name) + "\n"
						+ holder.listener.activity.getString(R.string.latest_version) + "：" + response.version + "\n"
						+ holder.listener.activity.getString(R.string.update_description) + "："
						+ response.description;
				// url is likewise reused, now for the download link handed to the dialog.
				url = response.downloadUrl;
				holder.listener.activity.handler.post(new UpdateDialogRunnable(this, text, url));
			} else {
				holder.listener.activity.handler.post(new UpdateErrorRunnable(this, response));
				
			}
		} catch (Exception e) {
			holder.listener.activity.handler.post(new UpdateExceptionRunnable(this, e));
			
		}
	}
}
