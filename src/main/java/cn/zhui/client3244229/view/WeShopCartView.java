/*
 * Shows and edits the cart. The constructor wires the list adapter to the shared lines list and
 * starts a cart-list request with the activity's action parameter. request runs the HTTP call on a
 * new thread and applies the answer on the UI thread, replacing every line and marking all of them
 * checked. The remove button goes through the same request with the delete endpoint, so its
 * answer's lines become the new list. Checkout hands the checked IDs to ActionDispatcher as action
 * type 1501, and showTotal sums the checked lines.
 */
package cn.zhui.client3244229.view;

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

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CartLineAdapter;
import unnamed.CommonUtils;
import unnamed.HttpClient;
import unnamed.UrlConfig;

/**
 * The shopping cart: its lines with their price, count and line total, the total of the lines
 * chosen, and buttons that remove the lines chosen or check them out.
 */
public class WeShopCartView extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Holds the JSONObject lines; the adapter is built on this same list, so a change here
	 * followed by notifyDataSetChanged shows at once.
	 */
	private final ArrayList lines = new ArrayList();
	private final CartLineAdapter adapter;
	private final TextView totalView;

	public WeShopCartView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_cart, this);
		totalView = (TextView) findViewById(R.id.cart_sum);
		adapter = new CartLineAdapter(this, activity, lines);
		((ListView) findViewById(R.id.cart_list)).setAdapter(adapter);
		findViewById(R.id.cart_remove).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With nothing checked, this sends IDs with an empty value.
				request("/weshop/cart/WsCartDelete", "IDs=" + checkedIds());
			}
		});
		findViewById(R.id.cart_checkout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActionItem checkout = new ActionItem();
				checkout.actionType = 1501;
				checkout.title = WeShopCartView.this.activity.getString(R.string.cart_checkout);
				checkout.actionParam = "IDs=" + checkedIds();
				ActionDispatcher.dispatch(WeShopCartView.this.activity, checkout, null);
			}
		});
		request("/weshop/cart/WsCartList", activity.actionItem.actionParam);
	}

	private String checkedIds() {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < lines.size(); i++) {
			Integer id = Integer.valueOf(((JSONObject) lines.get(i)).optInt("ID"));
			if (adapter.checked.contains(id)) {
				ids.append(ids.length() == 0 ? "" : ",").append(id);
			}
		}
		return ids.toString();
	}

	/** Calls path with query; the answer's lines replace the shown ones (all chosen), or its message shows. */
	private void request(final String path, final String query) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final JSONObject json = HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + path + "."
							+ UrlConfig.fileExtension + "?" + query + UrlConfig.getCommonParams(activity), 0, true, false);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ActionResult status = new ActionResult(json.optJSONObject("StatusInfo"));
							JSONArray array = json.optJSONArray("Lines");
							// A failed status or a missing Lines array only shows the message and
							// leaves the current lines and choices as they were.
							if (!status.success || array == null) {
								Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
								return;
							}
							lines.clear();
							adapter.checked.clear();
							for (int i = 0; i < array.length(); i++) {
								lines.add(array.optJSONObject(i));
								adapter.checked.add(Integer.valueOf(array.optJSONObject(i).optInt("ID")));
							}
							adapter.notifyDataSetChanged();
							showTotal(WeShopCartView.this);
						}
					});
				} catch (Exception e) {
					// Network or parse failures are only printed; the screen stays as it was.
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Shows the total of the lines chosen. */
	public static void showTotal(WeShopCartView view) {
		double total = 0;
		for (int i = 0; i < view.lines.size(); i++) {
			JSONObject line = (JSONObject) view.lines.get(i);
			if (view.adapter.checked.contains(Integer.valueOf(line.optInt("ID")))) {
				// Price times count for each checked line: 12.5 × 2 plus 3.0 × 1 gives 28.0.
				// optDouble yields NaN for a missing Price, which makes the whole total NaN.
				total += line.optDouble("Price") * line.optInt("Count");
			}
		}
		view.totalView.setText(view.activity.getString(R.string.currency_symbol) + CommonUtils.formatTwoDecimals(total));
	}
}
