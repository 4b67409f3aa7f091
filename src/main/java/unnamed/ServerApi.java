package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client3244229.main;

import org.json.JSONException;

import java.io.IOException;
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

	/** The comment list of a product or a shop: type, then the action's query, as "&ID=1&ShopID=101". */
	public static String commentListUrl(Context context, int type, String query) {
		return UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentList." + UrlConfig.fileExtension + "?Type=" + type + query;
	}

	public static CommentPage fetchCommentPage(Context context, String url, int page, int pageSize)
			throws IOException, JSONException {
		return new CommentPage(HttpClient.request(context,
				url + "&Page=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context), 0, true, false));
	}

	public static CommentPage fetchShopComments(Context context, long shopId, int page, int pageSize)
			throws IOException, JSONException {
		return fetchCommentPage(context, commentListUrl(context, 222, "&ID=" + shopId), page, pageSize);
	}

	public static CommentPage fetchUserComments(Context context, long id, int page, int pageSize)
			throws IOException, JSONException {
		return fetchCommentPage(context, commentListUrl(context, 1400, "&ID=" + id), page, pageSize);
	}

	/** Posts content as a comment on id; the answer brings the new comment. */
	public static HistoryItem submitComment(Context context, long id, String content, long userId, long shopId,
			long parentId, String picIds, String shopInfo) throws IOException, JSONException {
		String url = UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentSubmit." + UrlConfig.fileExtension
				+ "?ID=" + id + "&Content=" + URLEncoder.encode(content) + "&UserID=" + userId + "&ShopID=" + shopId
				+ "&ParentID=" + parentId + "&PicIds=" + URLEncoder.encode(picIds) + "&ShopInfo="
				+ URLEncoder.encode(shopInfo) + UrlConfig.getCommonParams(context);
		return new HistoryItem(HttpClient.request(context, url, 0, true, false));
	}

	public static ActionResult likeComment(Context context, long commentId) throws IOException, JSONException {
		String url = UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsCommentPraise." + UrlConfig.fileExtension
				+ "?commentId=" + commentId + UrlConfig.getCommonParams(context);
		return new ActionResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
	}

	public static ImageResult loadImage(Context context, String url) throws IOException, JSONException {
		return new ImageResult(HttpClient.downloadBitmap(context, url));
	}
}
