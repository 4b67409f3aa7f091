package cn.zhui.client3244229.view;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ImgTxtButton;
import cn.zhui.client3244229.component.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.BannerItem;
import unnamed.ListActivityResultListener;
import unnamed.ListData;
import unnamed.ListHomeClickListener;
import unnamed.ListLoadListener;
import unnamed.ListRefreshListener;
import unnamed.ListScrollListener;
import unnamed.ServerApi;
import unnamed.TextAdapter;

/**
 * The plain list: one row of text for each entry the server lists. Scrolling to the end loads the
 * next page, tapping the footer loads the list again, tapping a row opens the entry's action.
 */
public class CListView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final String extraParam;
	private final Handler handler = new Handler();
	private final XListView listView;
	private final ArrayList rows = new ArrayList();
	private final ArrayList entries = new ArrayList();
	private final TextAdapter adapter;
	private ListData listData;
	private int page = 1;
	private int lastTriggerIndex = -1;
	private boolean loading;

	private final Runnable loadTask = new Runnable() {
		@Override
		public void run() {
			loading = true;
			final int loaded = page;
			try {
				final ListData data = ServerApi.loadList(activity, item, "", loaded, 0, extraParam);
				handler.post(new Runnable() {
					@Override
					public void run() {
						show(data, loaded);
					}
				});
			} catch (Exception e) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (loaded == page) {
							loading = false;
							listView.stopRefresh();
							Toast.makeText(activity, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}
	};

	public CListView(BaseActivity activity, ActionItem item, String extraParam) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.extraParam = extraParam;
		listView = new XListView(activity);
		adapter = new TextAdapter(activity, rows, R.layout.list_text_item, new String[] { "text" }, new int[] { R.id.loading_header });
		listView.setAdapter(adapter);
		listView.setCallbacks(new ListLoadListener(this), new ListScrollListener(this));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				BannerItem entry = (BannerItem) entries.get(position - listView.getHeaderViewsCount());
				if (entry.actions.size() > 0) {
					ActionDispatcher.dispatch(CListView.this.activity, (ActionItem) entry.actions.get(0), null);
				}
			}
		});
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ImgTxtButton home = new ImgTxtButton(activity, R.drawable.menu_icon_home, R.string.menu_home);
		home.setOnClickListener(new ListHomeClickListener(this));
		((LinearLayout) activity.header.findViewById(R.id.header_buttons)).addView(home, 0);
		activity.resultCallback = new ListActivityResultListener(this, item);
		activity.resumeCallback = new ListRefreshListener(this);
		listView.refresh();
	}

	/**
	 * Page 1 replaces the rows, a later page adds its entries; a refused load shows its message. A load
	 * of a page that is no longer the one asked for (the list was loaded again meanwhile) is dropped, as
	 * is its failure.
	 */
	private void show(ListData data, int loaded) {
		if (loaded != page) {
			return;
		}
		loading = false;
		listView.stopRefresh();
		if (!data.status.success) {
			ActionDispatcher.showMessage(activity, data.status.message, data.status);
			return;
		}
		listData = data;
		if (page == 1) {
			rows.clear();
			entries.clear();
			lastTriggerIndex = -1;
		}
		for (Object entry : data.bannerItems) {
			HashMap row = new HashMap();
			row.put("text", ((BannerItem) entry).title);
			rows.add(row);
			entries.add(entry);
		}
		adapter.notifyDataSetChanged();
		activity.onListDataLoaded(data);
	}

	/** Loads the list again from its first page. */
	public static void loadData(CListView list, BaseActivity activity) {
		list.page = 1;
		list.loading = true;
		new Thread(list.loadTask).start();
	}

	public static BaseActivity getActivity(CListView list) {
		return list.activity;
	}

	public static View getFooterView(CListView list) {
		return list.listView.getFooter();
	}

	public static int getLastTriggerIndex(CListView list) {
		return list.lastTriggerIndex;
	}

	public static void setLastTriggerIndex(CListView list, int index) {
		list.lastTriggerIndex = index;
	}

	public static TextAdapter getListAdapter(CListView list) {
		return list.adapter;
	}

	public static ListData getListData(CListView list) {
		return list.listData;
	}

	public static Runnable getLoadTask(CListView list) {
		return list.loadTask;
	}

	public static int getPage(CListView list) {
		return list.page;
	}

	public static void setPage(CListView list, int page) {
		list.page = page;
	}

	public static int getPageCount(CListView list) {
		return list.listData == null ? 1 : list.listData.paging.pageCount;
	}

	public static boolean isLoading(CListView list) {
		return list.loading;
	}

	/** A load that has not finished counts as loading. */
	public static void setLoadFinished(CListView list, boolean finished) {
		list.loading = !finished;
	}

	/** The next page is asked for, and the footer shows that it loads. */
	public static void prepareNextPage(CListView list) {
		list.page++;
		list.listView.getFooter().setState(1);
	}
}
