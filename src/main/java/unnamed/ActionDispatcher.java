package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client3244229.BaseActivity;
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
	 * or screen; any other type opens BaseActivity with the item.
	 */
	public static void openActionWithParam(Context context, ActionItem item, String param, InnerItem innerItem,
			LayoutRelative container) {
		switch (item.actionType) {
		// issue 17
		case 200009:
			new HomePageLoadTask(context, item, 1, innerItem, null, null).execute();
			return;
		case 1701:
			new OpenCardTask(context, item, param, 0, innerItem, null, null).execute();
			return;
		case 1703:
			new FriendDynamicLoadTask(context, item, 0, innerItem, null, null).execute();
			return;
		// issue 20: the shop location whose id is the item's sourceId
		case 281:
			new ShopDetailTask(context, item, 0, Integer.parseInt(item.sourceId), innerItem, null, null).execute();
			return;
		default:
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

	/** Shows a server message: a dialog when the result brings items, else a toast. */
	public static void showMessage(Activity activity, String message, ActionResult result) {
		activity.runOnUiThread(new ShowResultRunnable(result, activity, message));
	}
}
