/*
 * Shows a shop's products as a list of pairs. The constructor starts ShopHomeLoadTask on a new
 * thread. loadShopHome does the request on its calling thread, builds one ShopItemPair per two
 * products, and posts the adapter to the main Looper; on failure it shows a message instead.
 */
package cn.zhui.client3244229.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ContactItem;
import unnamed.FriendDynamicList;
import unnamed.HttpClient;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeLoadTask;
import unnamed.ShopItemPair;
import unnamed.UrlConfig;

/** A shop's home: its products, two to a row. The shop is the item's sourceId, else its parameter's "&shopId=". */
public class WeShopShopHomeView extends ListView {
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopShopHomeView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// The load runs off the UI thread.
		new Thread(new ShopHomeLoadTask(this)).start();
	}

	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.getResources().getDisplayMetrics().widthPixels;
	}

	/** Fetches the shop's products off the UI thread and shows them in pairs, or says why not. */
	public static void loadShopHome(final WeShopShopHomeView view) {
		BaseActivity activity = view.activity;
		FriendDynamicList products;
		// With sourceId "42" this is "&shopId=42", and substring(1) below drops the leading
		// character to give "shopId=42"; when sourceId is empty, actionParam is used the same way.
		String shop = activity.actionItem.sourceId.equals("") ? activity.actionItem.actionParam : "&shopId=" + activity.actionItem.sourceId;
		try {
			products = new FriendDynamicList(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/shop/WsShopHome."
					+ UrlConfig.fileExtension + "?" + shop.substring(1) + UrlConfig.getCommonParams(activity), 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			// The list is left without an adapter after a failed request.
			ActionDispatcher.showMessage(activity, activity.getString(R.string.toast_server_error), null);
			return;
		}
		if (!products.status.success) {
			// The response status goes along with its message.
			ActionDispatcher.showMessage(activity, products.status.message, products.status);
			return;
		}
		final ArrayList rows = new ArrayList();
		// Steps by two: 5 products make 3 rows, the last with a null second.
		for (int i = 0; i < products.items.size(); i += 2) {
			ShopItemPair pair = new ShopItemPair(view);
			pair.first = (ContactItem) products.items.get(i);
			pair.second = i + 1 < products.items.size() ? (ContactItem) products.items.get(i + 1) : null;
			rows.add(pair);
		}
		// setAdapter must run on the UI thread, so it is posted to the main-Looper handler.
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				view.setAdapter(new ShopHomeAdapter(view, view.activity, rows));
			}
		});
	}
}
