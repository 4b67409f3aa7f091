/*
 * Stacks a two-column GridView over an XListFooterView that reports the loading state. Every load
 * runs loadTask on a new thread. That task reads the current page, asks the server, and posts the
 * answer to show on the UI thread, tagged with the page it asked for; show keeps the answer only
 * if that page is still current. The paging state (page, pageCount, lastPosition, loading) lives
 * here. The static accessors let the scroll listener and the callbacks built with this view read
 * and change that state and start loads.
 */
package cn.zhui.client3244229.view;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.BannerItem;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.GridShowCallback;
import unnamed.ListData;
import unnamed.LoadCallback;
import unnamed.ServerApi;
import unnamed.XListFooterView;

/**
 * The grid with text: each entry the server lists as its picture over its title, two columns wide.
 * Each time the grid is shown it loads its first page; scrolling to the end loads the next one.
 */
public class CListGridImgTxtView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final String extraParam;
	private final Handler handler = new Handler();
	private final GridView gridView;
	private final GridAdapter gridAdapter = new GridAdapter();
	private final XListFooterView loadingView;
	private final ArrayList currentItems = new ArrayList();
	private final LoadCallback showCallback = new GridShowCallback(this);
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no position yet; each first-page load resets it to -1.
	 */
	private int lastPosition = -1;
	/**
	 * Set when a load starts; cleared only when show accepts an answer for the current page.
	 */
	private boolean loading;

	private final Runnable loadTask = new Runnable() {
		@Override
		public void run() {
			// Also set here, so a load started through getLoadTask, not loadFirstPage, is marked
			// too.
			loading = true;
			// The page is captured before the request so the answer carries the page it was asked
			// for, even if page changes while the request runs.
			final int loaded = page;
			ListData data = null;
			try {
				// A failed request leaves data null, which show reports as a server error.
				data = ServerApi.loadList(activity, item, "", loaded, 0, extraParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ListData result = data;
			handler.post(new Runnable() {
				@Override
				public void run() {
					show(result, loaded);
				}
			});
		}
	};

	public CListGridImgTxtView(BaseActivity activity, ActionItem item, String extraParam) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		this.extraParam = extraParam;
		gridView = new GridView(activity);
		gridView.setNumColumns(2);
		gridView.setAdapter(gridAdapter);
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// position indexes currentItems, the same list object the adapter was given in
				// setItems, so grid positions and entries line up.
				BannerItem entry = (BannerItem) currentItems.get(position);
				if (entry.actions.size() > 0) {
					ActionDispatcher.dispatch(CListGridImgTxtView.this.activity, (ActionItem) entry.actions.get(0), null);
				}
			}
		});
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		loadingView = new XListFooterView(null, activity);
		// The footer starts in state 1, the same state loadFirstPage sets before each load.
		loadingView.setState(1);
		// A tap on the footer, for example after a failure left it in state 3, starts over from
		// page 1 rather than retrying the failed page.
		loadingView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadFirstPage(CListGridImgTxtView.this);
			}
		});
		addView(loadingView);
		// Replaces whatever resume callback the activity held before.
		activity.resumeCallback = new GridRefreshCallback(this);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// Only becoming visible triggers the callback; hiding the grid cancels nothing.
		if (visibility == View.VISIBLE) {
			showCallback.onLoad();
		}
	}

	/**
	 * Page 1 replaces the entries, a later page adds its own; a refused load shows its message, a
	 * failed one a toast, and the footer then offers to load again. An answer or a failure for a page that
	 * is no longer the one asked for (the grid was shown again meanwhile) is dropped.
	 */
	private void show(ListData data, int loaded) {
		// For example, page 3 is in flight when the grid is shown again and loadFirstPage sets
		// page to 1. The page-3 answer then arrives with loaded 3, not 1, and is dropped.
		if (loaded != page) {
			return;
		}
		loading = false;
		if (data == null || !data.status.success) {
			if (data == null) {
				Toast.makeText(activity, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
			} else {
				ActionDispatcher.showMessage(activity, data.status.message, data.status);
			}
			// Loading stays false after a failure, and the footer is switched to state 3.
			loadingView.setState(3);
			return;
		}
		// Page 1 clears the entries, so a reload replaces them; later pages append.
		if (page == 1) {
			currentItems.clear();
		}
		currentItems.addAll(data.bannerItems);
		// The page count comes from the latest accepted answer and is read by others through
		// getPageCount.
		pageCount = data.paging.pageCount;
		gridAdapter.setItems(currentItems);
		loadingView.hide();
		// The activity is notified of every accepted page, first or later.
		activity.onListDataLoaded(data);
	}

	/** Loads the first page again, in place of the entries shown. */
	public static void loadFirstPage(CListGridImgTxtView view) {
		view.page = 1;
		view.lastPosition = -1;
		// Marked before the thread starts, so anything that checks isLoading sees the load at
		// once.
		view.loading = true;
		view.loadingView.setState(1);
		view.loadingView.show();
		new Thread(view.loadTask).start();
	}

	/** The next page is asked for. */
	public static void advancePage(CListGridImgTxtView view) {
		// Only moves the counter; the caller must start the load task itself.
		view.page++;
	}

	public static ArrayList getCurrentItems(CListGridImgTxtView view) {
		return view.currentItems;
	}

	public static GridAdapter getGridAdapter(CListGridImgTxtView view) {
		return view.gridAdapter;
	}

	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int position) {
		view.lastPosition = position;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static XListFooterView getLoadingView(CListGridImgTxtView view) {
		return view.loadingView;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	/** The cells: an entry's picture, square at half the screen's width, over its title. */
	public class GridAdapter extends BaseAdapter {
		/**
		 * After setItems this is the view's own currentItems list, not a copy.
		 */
		private ArrayList items = new ArrayList();

		public void setItems(ArrayList items) {
			this.items = items;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View cell, ViewGroup parent) {
			if (cell == null) {
				cell = LayoutInflater.from(activity).inflate(R.layout.entry_item, parent, false);
				// The summary is hidden once, when a cell is inflated; recycled cells keep it
				// hidden.
				cell.findViewById(R.id.entry_summary).setVisibility(View.GONE);
			}
			BannerItem entry = (BannerItem) items.get(position);
			// Half the screen width, matching the two columns. For example, a 1080-pixel-wide
			// screen asks for a 540×540 picture and sets 540 as the cell's minimum height.
			int size = activity.screenWidth / 2;
			ImageView image = (ImageView) cell.findViewById(R.id.entry_image);
			image.setMinimumHeight(size);
			activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, entry.imageUrl, size, size), image,
					activity.imageOptions, size, size, null, 0);
			((TextView) cell.findViewById(R.id.entry_title)).setText(entry.title);
			return cell;
		}
	}
}
