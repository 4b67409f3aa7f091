/*
 * Runs on a worker thread: builds the message-history URL from the configured base and the common
 * parameters, fetches it, parses it into a FriendDynamicList and passes the result to the history
 * view.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3244229.view.WeShopMessageHistroyListView;

/** Loads the message history on its own thread and hands it to the history view. */
public final class ActionLoader implements Runnable {
	private final HistoryListLoader loader;

	public ActionLoader(HistoryListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		FriendDynamicList history = null;
		try {
			Context context = loader.view.getContext();
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsMessageHistory." + UrlConfig.fileExtension + "?"
					+ UrlConfig.getCommonParams(context);
			history = new FriendDynamicList(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is reached even when the request or parsing throws, and history is then null.
		WeShopMessageHistroyListView.showHistory(loader.view, history);
	}
}
