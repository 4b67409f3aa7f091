package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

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
	public static UrlAction parseUrlAction(Context activity, String url) {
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

	/** Fetches a content page laid out for width pixels: an article, or a commodity at width 200. */
	public static HtmlPage loadPage(Context context, int zid, int actionId, String sourceId, String param, int pageIndex,
			int noOptimize, String keyword, String lastId, int width, ActionItem item, boolean useCache) throws Exception {
		return new HtmlPage(HttpClient.request(context, contentUrl(context, "Page", zid, actionId, sourceId, param, pageIndex,
				noOptimize, keyword, lastId, width), 0, useCache, false));
	}

	/** Fetches a detail page: a microblog post or a person's page. */
	public static HtmlPage loadDetailPage(Context context, int zid, int actionId, String sourceId, String param,
			int pageIndex, int noOptimize, String keyword, String lastId, int width, ActionItem item, boolean useCache)
			throws Exception {
		return new HtmlPage(HttpClient.request(context, contentUrl(context, "Detail", zid, actionId, sourceId, param,
				pageIndex, noOptimize, keyword, lastId, width), 0, useCache, false));
	}

	private static String contentUrl(Context context, String name, int zid, int actionId, String sourceId, String param,
			int pageIndex, int noOptimize, String keyword, String lastId, int width) {
		return UrlConfig.getBaseUrl(context, "") + "/content/" + name + "." + UrlConfig.fileExtension + "?ZID=" + zid
				+ "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId) + "&Page=" + pageIndex
				+ "&NoOptimize=" + noOptimize + "&Keyword=" + URLEncoder.encode(keyword) + "&LastID="
				+ URLEncoder.encode(lastId) + "&Width=" + width + "&" + param + UrlConfig.getCommonParams(context);
	}

	/** Fetches a module page: its items, or its HTML, and its background. */
	public static ModulePage loadModulePage(Context context, int module, String param) throws Exception {
		return new ModulePage(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/module/ModulePage."
				+ UrlConfig.fileExtension + "?Module=" + module + "&" + param + UrlConfig.getCommonParams(context), 0, false,
				false));
	}
}
