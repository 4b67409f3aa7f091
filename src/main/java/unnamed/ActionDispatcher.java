package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.AlbumActivity;
import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.FileListActivity;
import cn.zhui.client3244229.HtmlModeActivity;
import cn.zhui.client3244229.ImageViewDialogActivity;
import cn.zhui.client3244229.ImageViewerActivity;
import cn.zhui.client3244229.MediaPlayerActivity;
import cn.zhui.client3244229.WeShopArgueActivity;
import cn.zhui.client3244229.component.LayoutRelative;

/**
 * Opens an action item: BaseActivity shows the page the item calls for, with the group's tabs
 * when an InnerItem hands one along. Also shows the server's messages.
 */
public final class ActionDispatcher {

	public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
		openActionWithParam(context, item, "", innerItem, null);
	}

	/**
	 * Opens the item with param added to its own action parameter: its actionType picks the loader
	 * or screen; any other type opens BaseActivity with the item. Given a container, the loaders
	 * embed their page in it, and any other type is left to the container's BaseActivity.
	 */
	public static void openActionWithParam(Context context, ActionItem item, String param, InnerItem innerItem,
			LayoutRelative container) {
		switch (item.actionType) {
		// the options list
		case 1200:
			context.startActivity(new Intent(context, cn.zhui.client3244229.OptionListActivity.class).putExtra("isExtends", true));
			return;
		// web mode, picture viewer, picture dialog, media player, file list, album
		case 1100:
		case 1101:
		case 1102:
		case 1103:
		case 1104:
		case 1105:
			Class[] screens = { HtmlModeActivity.class, ImageViewerActivity.class, ImageViewDialogActivity.class,
					MediaPlayerActivity.class, FileListActivity.class, AlbumActivity.class };
			context.startActivity(new Intent(context, screens[item.actionType - 1100]).putExtra("ActionItem", item)
					.putExtra("SourceID", item.sourceId).putExtra("piclist", item.actionParam.split(",")));
			return;
		// a dispute and an evaluation report back to the order they were opened from
		case 1602:
			Intent argue = new Intent(context, WeShopArgueActivity.class);
			argue.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(argue, 60234);
			return;
		case 1603:
			Intent evaluate = new Intent(context, BaseActivity.class);
			evaluate.putExtra("ActionItem", item);
			((Activity) context).startActivityForResult(evaluate, 60234);
			return;
		// my coupons, also to answer a coupon given to me; paying
		case 1900:
		case 1902:
			Intent coupons = new Intent(context, cn.zhui.client3244229.MyCouponActivity.class);
			coupons.putExtra("ActionItem", item);
			coupons.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(coupons);
			return;
		// (paid, it answers 60235, on which an order's page loads the order again)
		case 1503:
			Intent pay = new Intent(context, cn.zhui.client3244229.WeShopPayActivity.class);
			pay.putExtra("ActionItem", item);
			pay.putExtra("RequestCode", 60235);
			((Activity) context).startActivityForResult(pay, 60234);
			return;
		// a module page; a content page; an action form
		case 600:
			new ModulePageTask(context, item, param, container == null ? 0 : -1, innerItem, container, fill()).execute();
			return;
		case 1000:
			new ContentLoadTask(context, item, param, container == null ? 0 : -1, innerItem, container, fill()).execute();
			return;
		case 500:
			new ActionOpenTask(context, item, param, 0, container == null ? 0 : -1, innerItem, container, fill()).execute();
			return;
		// the Google map list
		case 902:
			context.startActivity(new Intent(context, cn.zhui.client3244229.view.CListGMapView.class).putExtra("ActionItem", item));
			return;
		// a user's home page, user info, friends' news
		case 200009:
			new HomePageLoadTask(context, item, container == null ? 1 : -1, innerItem, container, fill()).execute();
			return;
		case 1701:
			new OpenCardTask(context, item, param, container == null ? 0 : -1, innerItem, container, fill()).execute();
			return;
		case 1703:
			new FriendDynamicLoadTask(context, item, container == null ? 0 : -1, innerItem, container, fill()).execute();
			return;
		// the shop location whose id is the item's sourceId
		case 281:
			new ShopDetailTask(context, item, container == null ? 0 : -1, Integer.parseInt(item.sourceId), innerItem, container, fill()).execute();
			return;
		default:
			if (container != null) {
				return;
			}
			break;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);
		intent.putExtra("ActionParam", item.actionParam + param);
		if (!item.addToHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		context.startActivity(intent);
	}

	/** The layout of a page that a loader embeds: the whole container. */
	private static RelativeLayout.LayoutParams fill() {
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	/** Shows a server message: a dialog when the result brings items, else a toast. */
	public static void showMessage(Activity activity, String message, ActionResult result) {
		activity.runOnUiThread(new ShowResultRunnable(result, activity, message));
	}
}
