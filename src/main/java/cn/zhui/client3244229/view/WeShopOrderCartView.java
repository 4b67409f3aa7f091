/*
 * Builds the screen that orders the chosen cart lines. The constructor starts a background thread
 * that requests the cart's order data with the opened item's parameter. show then fills the shop
 * maps and the entries list on the UI thread. The row adapter and the coupon dialog work on the
 * shared entries, shopInfos and shopCoupons. showTotal sums the entries, and submit turns them,
 * together with selectedCouponId, into the pay action.
 */
package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CartDetailAdapter;
import unnamed.CartEntry;
import unnamed.CartItemAdapter;
import unnamed.CartItemInfo;
import unnamed.CommonUtils;
import unnamed.CouponItem;
import unnamed.CouponListResponse;
import unnamed.HttpClient;
import unnamed.UrlConfig;

/**
 * The order of the cart lines chosen: each shop with its products, whose counts are typed or
 * stepped, the shop's coupon to choose, the total, and the button that makes the order.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Each shop's coupon infos (CartItemInfo) and coupons (CouponItem), by shop id. */
	public HashMap shopInfos = new HashMap();
	public HashMap shopCoupons = new HashMap();
	private final BaseActivity activity;
	private final ArrayList entries = new ArrayList();
	private final CartItemAdapter adapter;
	private final TextView totalView;
	/**
	 * Stays -1 until a coupon id is set, and is then sent as CouponID=-1.
	 */
	private int selectedCouponId = -1;

	public WeShopOrderCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_order_cart, this);
		totalView = (TextView) findViewById(R.id.order_cart_total);
		adapter = new CartItemAdapter(this, entries, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		findViewById(R.id.order_cart_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submit();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				load();
			}
		}).start();
	}

	private void load() {
		try {
			final JSONObject json = HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCart."
					+ UrlConfig.fileExtension + "?" + activity.actionItem.actionParam + UrlConfig.getCommonParams(activity), 0, true, false);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					show(json);
				}
			});
		} catch (Exception e) {
			// A failed request is only logged, so the list stays empty and showTotal never runs.
			e.printStackTrace();
		}
	}

	private void show(JSONObject json) {
		ActionResult status = new ActionResult(json.optJSONObject("StatusInfo"));
		// On failure the server's message is toasted and nothing is added.
		if (!status.success) {
			Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
			return;
		}
		JSONArray shops = json.optJSONArray("Shops");
		// A missing array is skipped by the null check in the loop condition; the same check
		// guards each shop's Infos and the Entries array.
		for (int i = 0; shops != null && i < shops.length(); i++) {
			JSONObject shop = shops.optJSONObject(i);
			ArrayList infos = new ArrayList();
			JSONArray infoArray = shop.optJSONArray("Infos");
			for (int j = 0; infoArray != null && j < infoArray.length(); j++) {
				CartItemInfo info = new CartItemInfo(this);
				info.id = infoArray.optJSONObject(j).optInt("ID");
				info.title = infoArray.optJSONObject(j).optString("Title");
				info.tip = infoArray.optJSONObject(j).optString("Tip");
				infos.add(info);
			}
			// A shop id that appears twice replaces the earlier shop's infos and coupons, and a
			// missing ShopID is stored under 0.
			shopInfos.put(Integer.valueOf(shop.optInt("ShopID")), infos);
			shopCoupons.put(Integer.valueOf(shop.optInt("ShopID")), CouponListResponse.parse(shop.optJSONArray("Coupons")));
		}
		JSONArray rows = json.optJSONArray("Entries");
		for (int i = 0; rows != null && i < rows.length(); i++) {
			// Rows are appended, so a second call to show would add them again; CartEntry parses
			// each row, given this view.
			entries.add(new CartEntry(this, rows.optJSONObject(i)));
		}
		adapter.notifyDataSetChanged();
		showTotal(this);
	}

	/** Makes the order of the products at their counts, with the coupon chosen. */
	private void submit() {
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < entries.size(); i++) {
			CartEntry entry = (CartEntry) entries.get(i);
			// Only entries with a product name are ordered, and showTotal applies the same check,
			// so rows without one count toward neither.
			if (entry.productName != null) {
				// Items are written as id:count and joined by commas; for example, products 12 at
				// count 2 and 15 at count 1 give 12:2,15:1.
				items.append(items.length() == 0 ? "" : ",").append(entry.productId).append(':').append(entry.count);
			}
		}
		ActionItem order = new ActionItem();
		order.actionType = 1503;
		order.title = activity.getString(R.string.order_pay_title);
		// For example, Items=12:2,15:1&CouponID=-1 when no coupon id was set.
		order.actionParam = "Items=" + items + "&CouponID=" + selectedCouponId;
		ActionDispatcher.dispatch(activity, order, null);
	}

	/** Shows the total of the products at their counts. */
	public static void showTotal(WeShopOrderCartView view) {
		double total = 0;
		for (int i = 0; i < view.entries.size(); i++) {
			CartEntry entry = (CartEntry) view.entries.get(i);
			if (entry.productName != null) {
				// For example, price 9.9 at count 3 plus price 5 at count 2 gives 39.7, which is
				// shown after the currency symbol through formatTwoDecimals.
				total += entry.price * entry.count;
			}
		}
		view.totalView.setText(getCurrencySymbol(view) + CommonUtils.formatTwoDecimals(total));
	}

	public static String getCurrencySymbol(WeShopOrderCartView view) {
		return view.getResources().getString(R.string.currency_symbol);
	}

	public static void setSelectedCouponId(WeShopOrderCartView view, int id) {
		view.selectedCouponId = id;
	}

	/** Lists the shop's coupon infos in layout, one title a line. */
	public void showInfoList(List infos, LinearLayout layout) {
		// Cleared first, so calling this again on the same layout replaces the titles instead of
		// adding to them.
		layout.removeAllViews();
		for (int i = 0; i < infos.size(); i++) {
			TextView text = new TextView(activity);
			text.setText(((CartItemInfo) infos.get(i)).title);
			layout.addView(text);
		}
	}

	/** Lets the user choose the shop's coupon; the one chosen is marked selected and shown in its row. */
	public static void showCouponDialog(final WeShopOrderCartView view, int shopId, List infos, final ArrayList coupons) {
		new AlertDialog.Builder(view.activity).setTitle(R.string.coupon_choose)
				.setAdapter(new CartDetailAdapter(view, view.activity, coupons), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the tapped coupon ends up selected; refreshing the row adapter then
						// redraws the rows to show the choice.
						for (int i = 0; i < coupons.size(); i++) {
							((CouponItem) coupons.get(i)).selected = i == which;
						}
						view.adapter.notifyDataSetChanged();
					}
				}).show();
	}
}
