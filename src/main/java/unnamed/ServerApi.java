package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import cn.zhui.client3244229.main;

/** The client's shared server helpers: image URLs, the page's own "action:" links and logging. */
public final class ServerApi {
	private static final String TAG = "ZhuiDebug";

	/** Makes a server-relative image path absolute; full URLs pass unchanged. */
	public static String buildImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.equals("") || url.startsWith("http")) {
			return url == null ? "" : url;
		}
		return UrlConfig.getBaseUrl(context, "") + (url.startsWith("/") ? url : "/" + url);
	}

	/** Image-server URLs carry the item's serial number so the server can size the image. */
	public static String resolveImageUrl(Context context, String url, String serialNumber) {
		String full = buildImageUrl(context, url, 0, 0);
		if (serialNumber == null || serialNumber.equals("")) {
			return full;
		}
		return full + (full.indexOf('?') < 0 ? "?" : "&") + "SN=" + serialNumber;
	}

	/**
	 * Reads a link from a page: "action:N" and "actiongroup:N" (also written "actionitems:N")
	 * open the page's own actions; any other link is left to the web view.
	 */
	public static UrlAction parseUrlAction(main activity, String url) {
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = colon < 0 ? url : url.substring(colon + 1);
		if (scheme.equals("action")) {
			action.type = UrlActionType.ACTION;
		} else if (scheme.equals("actiongroup") || scheme.equals("actionitems")) {
			action.type = UrlActionType.ACTIONGROUP;
		} else {
			action.type = UrlActionType.URL;
			action.passThrough = true;
		}
		return action;
	}

	public static void log(String message) {
		Log.d(TAG, message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logDebug(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logInfo(String tag, String message) {
		Log.i(tag, message);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** Loads an action's description; actionParam is added to the query as it stands. */
	public static ActionResponse loadAction(Context context, int zid, int actionId, String sourceId, String actionParam,
			ActionItem item, boolean noLogin) throws Exception {
		String url = UrlConfig.getBaseUrl(context, "") + "/action/Action." + UrlConfig.fileExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + actionParam + UrlConfig.getCommonParams(context);
		return new ActionResponse(HttpClient.request(context, url, item.cacheTime, item.cacheTime >= 0, noLogin));
	}

	/** Posts an action view's form (container) to path with the query params, asking for page mode of the answer. */
	public static ActionResponse executeAction(Context context, String path, String params, int mode, String container,
			InnerItem item, boolean noLogin) throws Exception {
		String url = UrlConfig.getBaseUrl(context, "") + path + "." + UrlConfig.fileExtension + "?Page=" + mode + params
				+ UrlConfig.getCommonParams(context);
		return new ActionResponse(HttpClient.post(context, url, container));
	}
}
