package cn.zhui.client3244229.view;

import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * An order's logistics: its parcels as tabs on top, the tracking of the chosen one below. The
 * first query asks with the opened item's parameter and brings the parcels.
 */
public class WeShopLogisticView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final LoadingDialog progressDialog;
	private final LinearLayout tabs;
	private final ArrayAdapter<String> itemAdapter;
	private final ArrayList items = new ArrayList();

	public WeShopLogisticView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		progressDialog = LoadingDialog.create(activity);
		tabs = new LinearLayout(activity);
		addView(tabs);
		ListView traces = new ListView(activity);
		itemAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		traces.setAdapter(itemAdapter);
		addView(traces, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressDialog.show();
		new LogisticItemClickListener(this, items, activity.actionItem).onClick(this);
	}

	/** Shows items as tabs, the selected one marked, and clears the tracking until its answer comes. */
	public void showItems(List items, ArrayAdapter<String> adapter) {
		tabs.removeAllViews();
		for (Object entry : items) {
			ActionItem item = (ActionItem) entry;
			TextView tab = new TextView(activity);
			tab.setText(item.title);
			tab.setPadding(20, 20, 20, 20);
			tab.setBackgroundResource(item.selected ? R.color.city_item_selected : R.color.city_item_bg);
			tab.setOnClickListener(new LogisticItemClickListener(this, items, item));
			tabs.addView(tab);
		}
		adapter.clear();
	}

	/** Shows a query's answer: the parcels on the first answer, and the tracking lines. */
	public static void showResult(WeShopLogisticView view, LogisticResult result) {
		if (!result.status.success) {
			ActionDispatcher.showMessage(view.activity, result.status.message, null);
			return;
		}
		if (view.items.isEmpty() && !result.items.isEmpty()) {
			view.items.addAll(result.items);
			((ActionItem) view.items.get(0)).selected = true;
			view.showItems(view.items, view.itemAdapter);
		}
		view.itemAdapter.clear();
		view.itemAdapter.addAll(result.traces);
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLogisticView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopLogisticView view) {
		return view.progressDialog;
	}

	public static ArrayAdapter<String> getItemAdapter(WeShopLogisticView view) {
		return view.itemAdapter;
	}
}
