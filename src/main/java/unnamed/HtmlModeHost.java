package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.zhui.client3244229.HtmlModeActivity;
import cn.zhui.client3244229.R;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

/**
 * Loads the web mode's settings for its item off the main thread: the page, whether it has its
 * toolbar or may go full screen, and its hint icon. Then sets the page up and shows the icon until
 * it has loaded and been seen; a failed load says why and closes web mode.
 */
public final class HtmlModeHost implements Runnable {
	final HtmlModeActivity htmlActivity, activity;

	public HtmlModeHost(HtmlModeActivity htmlModeActivity) {
		this.htmlActivity = this.activity = htmlModeActivity;
	}

	@Override
	public final void run() {
		ActionResult status = null;
		try {
			ActionItem item = activity.actionItem;
			JSONObject json = HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/action/HtmlMode." + UrlConfig.fileExtension
					+ "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId)
					+ UrlConfig.getCommonParams(activity), 0, false, false);
			status = new ActionResult(json.getJSONObject("StatusInfo"));
			if (status.success) {
				activity.config.startUrl = ServerApi.buildImageUrl(activity, json.getString("Url"), 0, 0);
				activity.config.showToolbar = json.optBoolean("ShowToolbar");
				activity.displaySettings.fullScreen = json.optBoolean("FullScreen");
				JSONObject icon = json.getJSONObject("Icon");
				activity.iconSettings.style = icon.optInt("Style");
				activity.iconSettings.imageUrl = ServerApi.buildImageUrl(activity, icon.optString("ImageUrl"), 0, 0);
				activity.iconSettings.items = ActionResult.parseItems(icon.optJSONArray("Items"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = null;
		}
		if (status == null || !status.success) {
			ActionDispatcher.showMessage(activity, status == null ? activity.getString(R.string.toast_server_error) : status.message, null);
			activity.runOnUiThread(activity::finish);
			return;
		}
		activity.runOnUiThread(new HtmlModeInitializer(this));
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HtmlModeActivity.getToolbar(activity).setVisibility(activity.config.showToolbar ? View.VISIBLE : View.GONE);
				new IconLoadTask(activity, activity, (ImageView) HtmlModeActivity.getHintView(activity), activity.iconSettings.items)
						.execute((Object[]) new String[] { activity.iconSettings.imageUrl });
			}
		});
		try {
			HtmlModeActivity.getLoadLatch().await(activity.getResources().getInteger(R.integer.splash_wait_ms), TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			return;
		}
		activity.hideHandler.postDelayed(HtmlModeActivity.getHideRunnable(activity), activity.getResources().getInteger(R.integer.splash_show_ms));
	}
}
