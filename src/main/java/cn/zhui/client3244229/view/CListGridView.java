package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.LabelListAdapter;
import unnamed.ListConfig;
import unnamed.ListData;
import unnamed.ListItemClickListener;
import unnamed.LoadingDialog;
import unnamed.ScrollCallback;

/**
 * The grid: square pictures in three columns beside the labels of the list's parts. A label loads
 * its part; a picture that stands for more (an album) loads what it holds, a banner opens its action.
 * Scrolling to the end loads the next page.
 */
public class CListGridView extends LinearLayout {
	private final BaseActivity activity;
	private final String extraParam;
	private final Handler handler = new Handler();
	private final ListView labelList;
	private final GridView gridView;
	private final LoadingDialog progressDialog;
	private final Runnable loadTask = new GridLoadTask(this);
	private final ArrayList bannerItems = new ArrayList();
	private final ArrayList photoItems = new ArrayList();
	private final int cellSize;
	private ActionItem request;
	private ListData response;
	private ArrayList labels = new ArrayList();
	private int page = 1;
	private int selectedIndex;
	private boolean resetPending;
	private boolean loading;
	private boolean initialLoad = true;

	public CListGridView(BaseActivity activity, ActionItem item, String extraParam) {
		super(activity);
		this.activity = activity;
		this.request = item;
		this.extraParam = extraParam;
		cellSize = activity.screenWidth * 2 / 9;
		labelList = new ListView(activity);
		addView(labelList, new LayoutParams(activity.screenWidth / 3, LayoutParams.MATCH_PARENT));
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(new ListConfig(new ScrollCallback() {
			@Override
			public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// The end of a grid that overflows loads its next page, once a first page has come and no load runs.
				if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && !initialLoad
						&& !loading && page < response.paging.pageCount) {
					loading = true;
					page++;
					progressDialog.show();
					new Thread(loadTask).start();
				}
			}
		}));
		addView(gridView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** The labels of the first answer; the one chosen stays marked. */
	public void initHeader(ArrayList categories) {
		labels = categories;
		labelList.setAdapter(new LabelListAdapter(this, categories));
		labelList.setVisibility(categories.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** A later answer that brings labels shows them instead. */
	public static void updateHeader(CListGridView grid, ArrayList categories) {
		if (categories.size() > 0) {
			grid.initHeader(categories);
		}
	}

	/** A refused load: the loading ends and a dialog offers the result's actions, retry and close. */
	public void showResultDialog(Context context, ActionResult result) {
		progressDialog.dismiss();
		CharSequence[] choices = result.choices(context, R.string.dialog_close);
		new AlertDialog.Builder(context).setTitle(result.message).setItems(choices,
				new ListItemClickListener(this, result, context, choices)).show();
	}

	/** Hands the fetched page to the UI thread. */
	public static void onLoadSuccess(CListGridView grid) {
		grid.handler.post(new GridRefreshTask(grid));
	}

	/** The label's action becomes what the grid lists. */
	public static void setCurrentAction(CListGridView grid, ActionItem item) {
		grid.request = item;
		grid.selectedIndex = grid.labels.indexOf(item);
	}

	/** Loads the first page of what the grid lists, in place of what it shows. */
	public static void reload(CListGridView grid) {
		grid.page = 1;
		grid.resetPending = true;
		grid.progressDialog.show();
		new Thread(grid.loadTask).start();
	}

	public static BaseActivity getActivity(CListGridView grid) {
		return grid.activity;
	}

	public static ArrayList getBannerItems(CListGridView grid) {
		return grid.bannerItems;
	}

	public static ArrayList getPhotoItems(CListGridView grid) {
		return grid.photoItems;
	}

	public static int getCellSize(CListGridView grid) {
		return grid.cellSize;
	}

	public static String getExtraParam(CListGridView grid) {
		return grid.extraParam;
	}

	public static GridView getGridView(CListGridView grid) {
		return grid.gridView;
	}

	public static Handler getHandler(CListGridView grid) {
		return grid.handler;
	}

	public static Runnable getLoadTask(CListGridView grid) {
		return grid.loadTask;
	}

	public static int getPage(CListGridView grid) {
		return grid.page;
	}

	public static void setPage(CListGridView grid, int page) {
		grid.page = page;
	}

	public static LoadingDialog getProgressDialog(CListGridView grid) {
		return grid.progressDialog;
	}

	public static ActionItem getRequest(CListGridView grid) {
		return grid.request;
	}

	public static ListData getResponse(CListGridView grid) {
		return grid.response;
	}

	public static void setResponse(CListGridView grid, ListData response) {
		grid.response = response;
	}

	public static int getSelectedIndex(CListGridView grid) {
		return grid.selectedIndex;
	}

	public static boolean isResetPending(CListGridView grid) {
		return grid.resetPending;
	}

	public static void setResetPending(CListGridView grid, boolean reset) {
		grid.resetPending = reset;
	}

	public static void setLoading(CListGridView grid, boolean loading) {
		grid.loading = loading;
	}

	public static void setInitialLoad(CListGridView grid, boolean initialLoad) {
		grid.initialLoad = initialLoad;
	}
}
