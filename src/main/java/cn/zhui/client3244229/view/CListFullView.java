package cn.zhui.client3244229.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ListData;
import unnamed.ListFullHideCallback;
import unnamed.ListFullLoadRunnable;
import unnamed.ListFullRefreshCallback;
import unnamed.ListFullScrollListener;
import unnamed.ListFullShowCallback;
import unnamed.ListFullUpdateRunnable;
import unnamed.LoadCallback;

/**
 * The full list: a card with the whole picture, title and summary for each entry (or each picture)
 * the server lists. Scrolling to the end loads the next page; a list that comes back empty says so.
 */
public class CListFullView extends FrameLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final String params;
	private final Handler handler = new Handler();
	private final XListView listView;
	private final TextView emptyView;
	private final ArrayList actionItems = new ArrayList();
	private final ArrayList photoItems = new ArrayList();
	private final Runnable loadTask = new ListFullLoadRunnable(this);
	private final LoadCallback showCallback = new ListFullShowCallback(this);
	private final LoadCallback hideCallback = new ListFullHideCallback(this);
	private ListData loadResult;
	private int page = 1;
	private int lastPosition = -1;
	private boolean refreshing;
	private boolean firstLoad = true;
	private boolean reset = true;

	public CListFullView(BaseActivity activity, ActionItem item, String params) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.params = params;
		listView = new XListView(activity);
		listView.setCallbacks(null, new ListFullScrollListener(this));
		addView(listView);
		emptyView = new TextView(activity);
		emptyView.setText(R.string.list_empty);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		addView(emptyView);
		activity.resumeCallback = new ListFullRefreshCallback(this);
		listView.getFooter().setState(1);
		new Thread(loadTask).start();
	}

	/** Shown and hidden, the list says again whether it is empty. */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		(visibility == View.VISIBLE ? showCallback : hideCallback).onLoad();
	}

	/** A refused page ends the loading; the list then shows the server's message. */
	public void applyResult(ActionResult result) {
		refreshing = false;
		listView.getFooter().setVisibility(View.GONE);
	}

	/** The loading footer goes back to its hint and the list says whether it is empty. */
	public static void refreshList(CListFullView view) {
		view.listView.stopRefresh();
		updateEmptyState(view);
	}

	/** After the first answer, a list that shows nothing says that it is empty. */
	public static void updateEmptyState(CListFullView view) {
		view.emptyView.setVisibility(!view.firstLoad && view.listView.getAdapter() == null ? View.VISIBLE : View.GONE);
	}

	/** Hands the loaded page to the UI thread. */
	public static void showResult(CListFullView view) {
		view.handler.post(new ListFullUpdateRunnable(view));
	}

	/** The next page is asked for and adds to the cards shown. */
	public static void advancePage(CListFullView view) {
		view.page++;
		view.reset = false;
		view.listView.getFooter().setState(1);
	}

	public static ArrayList getActionItems(CListFullView view) {
		return view.actionItems;
	}

	public static ArrayList getPhotoItems(CListFullView view) {
		return view.photoItems;
	}

	public static Context getContext(CListFullView view) {
		return view.activity;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static String getImageOptions(CListFullView view) {
		return view.activity.imageOptions;
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position) {
		view.lastPosition = position;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static View getLoadingView(CListFullView view) {
		return view.listView.getFooter();
	}

	public static ListData getLoadResult(CListFullView view) {
		return view.loadResult;
	}

	public static void setApiResult(CListFullView view, ListData result) {
		view.loadResult = result;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static int getPageCount(CListFullView view) {
		return view.loadResult == null ? 1 : view.loadResult.paging.pageCount;
	}

	public static String getParams(CListFullView view) {
		return view.params;
	}

	public static ActionItem getItem(CListFullView view) {
		return view.item;
	}

	public static boolean isLoading(CListFullView view) {
		return view.refreshing;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.refreshing = loading;
	}

	public static void setRefreshing(CListFullView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isReset(CListFullView view) {
		return view.reset;
	}

	/** False once the first answer has come. */
	public static void setLoaded(CListFullView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
