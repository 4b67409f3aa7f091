package unnamed;

import android.content.Context;
import android.util.Log;

import cn.zhui.client3244229.BaseActivity;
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
	 * Reads a link from a page: "action:N" and "actiongroup:N" open the page's own actions;
	 * "actionitems:N", as the pages hand a group link on, opens group N of the home page and is
	 * taken; any other link is left to the web view.
	 */
	public static UrlAction parseUrlAction(Context context, String url) {
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon).toLowerCase();
		action.value = colon < 0 ? url : url.substring(colon + 1);
		if (scheme.equals("action")) {
			action.type = UrlActionType.ACTION;
		} else if (scheme.equals("actiongroup")) {
			action.type = UrlActionType.ACTIONGROUP;
		} else if (scheme.equals("actionitems")) {
			main.openGroup(context, Integer.parseInt(action.value));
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

	/**
	 * Fetches one page of the list that item opens, by its ids and action parameter, with extraParam
	 * appended; a sourceId that is not empty stands for the item's own.
	 */
	public static ListData loadList(Context context, ActionItem item, String sourceId, int page, int cacheTime,
			String extraParam) throws IOException, JSONException {
		String url = UrlConfig.getBaseUrl(context, "") + "/action/List." + UrlConfig.fileExtension + "?ZID=" + item.zid
				+ "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(sourceId.equals("") ? item.sourceId : sourceId)
				+ "&ItemID=" + URLEncoder.encode(item.itemId) + "&Page=" + page + "&" + item.actionParam + extraParam
				+ UrlConfig.getCommonParams(context);
		return new ListData(HttpClient.request(context, url, cacheTime, cacheTime >= 0, false));
	}

	/** The areas under parentId (1 lists the provinces). */
	public static CityListResponse loadCityList(Context context, int parentId) throws Exception {
		return new CityListResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsAreaList."
				+ UrlConfig.fileExtension + "?ParentID=" + parentId + UrlConfig.getCommonParams(context), 0, true, false));
	}

	/** The user's receiver addresses. */
	public static ReceiverListResponse loadReceivers(Context context) throws Exception {
		return new ReceiverListResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverList."
				+ UrlConfig.fileExtension + "?" + UrlConfig.getCommonParams(context).substring(1), 0, true, false));
	}

	/** Saves every field of an existing address (by its id) on the server. */
	public static ActionResult updateReceiver(Context context, ReceiverInfo entry) throws Exception {
		String url = UrlConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverUpdate." + UrlConfig.fileExtension
				+ "?ID=" + entry.id + "&Province=" + entry.provinceId + "&City=" + entry.cityId + "&District=" + entry.districtId
				+ "&postCode=" + URLEncoder.encode(entry.postCode) + "&address=" + URLEncoder.encode(entry.address)
				+ "&receiverName=" + URLEncoder.encode(entry.receiverName) + "&mobileNumber=" + URLEncoder.encode(entry.mobileNumber)
				+ "&areaCode=" + URLEncoder.encode(entry.areaCode) + "&phoneNumber=" + URLEncoder.encode(entry.phoneNumber)
				+ "&phoneExt=" + URLEncoder.encode(entry.phoneExt) + "&IsDefault=" + entry.isDefault + UrlConfig.getCommonParams(context);
		return new ActionResult(HttpClient.request(context, url, 0, true, false).getJSONObject("StatusInfo"));
	}

	/** The user's orders in one state (0 lists them all). */
	public static OrderListResponse loadOrders(Context context, int filterType) throws Exception {
		return new OrderListResponse(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderList."
				+ UrlConfig.fileExtension + "?FilterType=" + filterType + UrlConfig.getCommonParams(context), 0, true, false));
	}

	public static OrderDetail loadOrderDetail(Context context, String orderId) throws Exception {
		return new OrderDetail(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderDetail."
				+ UrlConfig.fileExtension + "?ID=" + URLEncoder.encode(orderId) + UrlConfig.getCommonParams(context), 0, true, false));
	}

	/** The parcels and tracking of the order or parcel that query (an action's parameter) names. */
	public static LogisticResult queryLogistics(Context context, String query) throws Exception {
		return new LogisticResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistics."
				+ UrlConfig.fileExtension + "?" + query + UrlConfig.getCommonParams(context), 0, true, false));
	}

	/** Posts msg with the pictures picIds as a new topic (topicId 0) about what query names. */
	public static HistoryItem submitTopic(Context context, int topicId, String msg, int userId, int shopId, int replyId,
			String picIds, String query) throws Exception {
		return new HistoryItem(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/topic/WsTopicAdd."
				+ UrlConfig.fileExtension + "?" + query + "&ID=" + topicId + "&UserID=" + userId + "&ShopID=" + shopId
				+ "&ReplyID=" + replyId + "&msg=" + URLEncoder.encode(msg) + "&PicIds=" + URLEncoder.encode(picIds)
				+ UrlConfig.getCommonParams(context), 0, true, false));
	}

	/** Shows a message in a dialog with an OK button. */
	public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(cn.zhui.client3244229.R.string.Button_Confirm, null).show();
	}

	/** Shows a spinner with message until it is dismissed. */
	public static android.app.ProgressDialog showProgressDialog(Context context, String title, String message,
			boolean cancelable) {
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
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

	/** A square image of size pixels. */
	public static String buildImageUrl(Context context, String url, int size) {
		return buildImageUrl(context, url, size, size);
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
