/*
 * Builds the order screen in code: a row of six equal-width state tabs above a list with one row
 * per order. Tapping a tab, or the activity's resume callback, calls load. load marks the current
 * tab, fetches the orders for that state on a background thread, and fills the list on the UI
 * thread. filterType is shared between the tab clicks and the load callbacks, and orders backs the
 * item taps.
 */
package cn.zhui.client3244229.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.OrderInfo;
import unnamed.OrderListResponse;
import unnamed.OrderViewHelper;
import unnamed.RefreshCallback;
import unnamed.ServerApi;

/**
 * The user's orders, filtered by state with the tabs on top (all, to pay, to ship, shipped, to
 * evaluate, reviewed); a tap opens the order. The list is loaded again each time the screen comes back.
 */
public class WeShopMyOrderView extends LinearLayout {
	/**
	 * Tab labels in tab order; a tab's index is the filter number passed to ServerApi.loadOrders,
	 * so 0 means all.
	 */
	private static final int[] FILTERS = { R.string.order_filter_all, R.string.order_filter_pay, R.string.order_filter_ship,
			R.string.order_filter_shipped, R.string.order_filter_evaluate, R.string.order_filter_reviewed };
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final LoadingDialog progressDialog;
	private final LinearLayout tabs;
	private final ArrayAdapter<String> adapter;
	private ArrayList orders = new ArrayList();
	private int filterType;

	public WeShopMyOrderView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Opened for a state (the user info's "FilterType=n"), it starts on that state's tab when it has one.
		String state = Uri.parse("?" + activity.actionItem.actionParam).getQueryParameter("FilterType");
		// A value past the last tab falls back to 0, the all tab. For example, FilterType=3 starts
		// on shipped, but FilterType=7 starts on all.
		filterType = state != null && Integer.parseInt(state) < FILTERS.length ? Integer.parseInt(state) : 0;
		setOrientation(VERTICAL);
		progressDialog = LoadingDialog.create(activity);
		tabs = new LinearLayout(activity);
		addView(tabs);
		for (int i = 0; i < FILTERS.length; i++) {
			final int filter = i;
			TextView tab = new TextView(activity);
			tab.setText(FILTERS[i]);
			tab.setPadding(20, 20, 20, 20);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					filterType = filter;
					load();
				}
			});
			// A width of zero with weight 1 splits the row evenly among the six tabs.
			tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		ListView list = new ListView(activity);
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		final OrderViewHelper helper = new OrderViewHelper(this);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes orders, whose entries match the adapter's rows one to one
				// because load refills both together.
				helper.displayOrder((OrderInfo) orders.get(position));
			}
		});
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.resumeCallback = new RefreshCallback() {
			@Override
			public void onRefresh() {
				load();
			}
		};
	}

	private void load() {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setBackgroundResource(i == filterType ? R.color.city_item_selected : R.color.city_item_bg);
		}
		progressDialog.show();
		// Copied before the thread starts, so the answer can be checked against whichever tab is
		// current when it arrives.
		final int filter = filterType;
		new Thread(new Runnable() {
			@Override
			public void run() {
				OrderListResponse data = null;
				try {
					data = ServerApi.loadOrders(activity, filter);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final OrderListResponse loaded = data;
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						if (loaded == null || !loaded.result.success) {
							ActionDispatcher.showMessage(activity,
									loaded == null ? activity.getString(R.string.toast_server_error) : loaded.result.message, null);
						} else if (filter == filterType) {
							orders = loaded.orders;
							adapter.clear();
							for (Object order : orders) {
								OrderInfo info = (OrderInfo) order;
								adapter.add(info.title + "\n" + info.stateText + "  " + info.amount);
							}
						}
					}
				});
			}
		}).start();
	}

	/** Opens the order's page. */
	public void showOrder(OrderInfo orderInfo) {
		Intent intent = new Intent(activity, BaseActivity.class);
		ActionItem item = new ActionItem();
		item.actionType = 1604;
		item.title = orderInfo.title;
		// The new activity receives this item and the order under the extras keys ActionItem and
		// OrderInfo.
		intent.putExtra("ActionItem", item);
		intent.putExtra("OrderInfo", orderInfo);
		activity.startActivity(intent);
	}
}
