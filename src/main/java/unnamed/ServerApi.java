package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client3244229.BaseActivity;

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
	public static UrlAction parseUrlAction(Context context, String url) {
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

	/** A square image of size pixels. */
	public static String buildImageUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, size);
	}

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** A user's home page; param names the user ("&hpUid=42"), else it is the logged-in user's. */
	public static HomePageResult fetchHomePage(Context context, String param, int page, int size) throws Exception {
		return new HomePageResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsUserHomePage."
				+ UrlConfig.fileExtension + "?page=" + page + "&size=" + size + param + UrlConfig.getCommonParams(context), 0, true, false));
	}

	public static ProfileResult loadProfile(Context context, int userId) throws Exception {
		return new ProfileResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsUserProfile."
				+ UrlConfig.fileExtension + "?uid=" + userId + UrlConfig.getCommonParams(context), 0, true, false));
	}

	/** The logged-in user's info. */
	public static ServerResponse fetchUserInfo(Context context) throws Exception {
		return new ServerResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsUserInfo."
				+ UrlConfig.fileExtension + "?" + UrlConfig.getCommonParams(context), 0, true, false));
	}

	public static FriendDynamicList getFriendDynamics(Context context, int page, int size) throws Exception {
		return new FriendDynamicList(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsFriendDynamic."
				+ UrlConfig.fileExtension + "?page=" + page + "&size=" + size + UrlConfig.getCommonParams(context), 0, true, false));
	}

	/** A page of the shops around the user in the city (0: any), whose names hold keyword, nearest first. */
	public static AroundShopResult fetchAroundShops(BaseActivity activity, int cityId, String keyword, int page, int size)
			throws Exception {
		return new AroundShopResult(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/shoploc/WsShopLocList."
				+ UrlConfig.fileExtension + "?cityId=" + cityId + "&keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&page=" + page
				+ "&size=" + size + UrlConfig.getCommonParams(activity), 0, true, false));
	}
}
