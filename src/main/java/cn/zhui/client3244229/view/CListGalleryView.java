package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.XListView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.BannerItem;
import unnamed.GalleryFetchRunnable;
import unnamed.GalleryHandler;
import unnamed.GalleryImageAdapter;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryListAdapter;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshListener;
import unnamed.GalleryScrollEndListener;
import unnamed.ListData;
import unnamed.LoadingDialog;

/**
 * The gallery: the list's pictures (or commodities) in a pager that moves on every four seconds and
 * by hand, over the labels of the list's parts. Selecting the last picture loaded loads the next page;
 * a label loads its part; a picture that stands for more loads what it holds, another opens its action.
 */
public class CListGalleryView extends LinearLayout {
	private static final int AUTO_SCROLL_MS = 4000;
	public final GalleryHandler handler = new GalleryHandler(this);
	private final BaseActivity activity;
	private final String extraParam;
	private final Gallery gallery;
	private final XListView list;
	private final Runnable fetchRunnable = new GalleryFetchRunnable(this);
	private final ArrayList bannerItems = new ArrayList();
	private final ArrayList photoItems = new ArrayList();
	private final int imageWidth;
	private ActionItem actionItem;
	private LoadingDialog loadingDialog;
	private ListData listData;
	private ArrayList categories = new ArrayList();
	private int page = 1;
	private int selectedIndex;
	private boolean clearOnLoad = true;
	private boolean loading;
	private boolean firstLoad = true;

	private final Runnable autoScroll = new Runnable() {
		@Override
		public void run() {
			if (gallery.getCount() > 1) {
				gallery.setSelection((gallery.getSelectedItemPosition() + 1) % gallery.getCount(), true);
			}
			handler.postDelayed(this, AUTO_SCROLL_MS);
		}
	};

	public CListGalleryView(BaseActivity activity, ActionItem item, String extraParam) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.actionItem = item;
		this.extraParam = extraParam;
		imageWidth = activity.screenWidth * 2 / 5;
		gallery = new Gallery(activity);
		gallery.setSpacing(8);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// An album's picture (a key press on it) opens the album, as a tap on it does.
				if (parent.getAdapter() instanceof GalleryImageAdapter) {
					view.performClick();
					return;
				}
				BannerItem entry = (BannerItem) bannerItems.get(position);
				if (entry.actions.size() > 0) {
					ActionDispatcher.dispatch(CListGalleryView.this.activity, (ActionItem) entry.actions.get(0), null);
				}
			}
		});
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		list = new XListView(activity);
		list.setCallbacks(new GalleryScrollEndListener(this), null);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		activity.resumeCallback = new GalleryRefreshListener(this);
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread(fetchRunnable).start();
		handler.postDelayed(autoScroll, AUTO_SCROLL_MS);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(autoScroll);
		super.onDetachedFromWindow();
	}

	/** The first fill: the labels, and paging by the size of this first page as pictures are selected. */
	public void setupCategories(ArrayList categories) {
		this.categories = categories;
		list.setAdapter(new GalleryListAdapter(this, categories));
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, listData));
	}

	/** A later page that brings labels shows them instead. */
	public static void updateCategories(CListGalleryView view, ArrayList categories) {
		if (categories.size() > 0) {
			view.categories = categories;
			view.list.setAdapter(new GalleryListAdapter(view, categories));
		}
	}

	/** A refused load ends the loading; a dialog offers the result's actions, retry and close. */
	public void showResultError(Context context, ActionResult result) {
		loading = false;
		CharSequence[] choices = result.choices(context, R.string.dialog_close);
		new AlertDialog.Builder(context).setTitle(result.message).setItems(choices,
				new GalleryItemClickListener(this, result, context, choices)).show();
	}

	/** Hands the fetched page to the UI thread. */
	public static void postLoaded(CListGalleryView view) {
		view.handler.post(new GalleryLoadRunnable(view));
	}

	/** Loads the first page of what the gallery lists, in place of what it shows; the loading dialog shows the progress. */
	public static void refresh(CListGalleryView view) {
		view.list.stopRefresh();
		view.page = 1;
		view.clearOnLoad = true;
		view.loadingDialog.show();
		new Thread(view.fetchRunnable).start();
	}

	/** The label's action becomes what the gallery lists. */
	public static void setSelectedAction(CListGalleryView view, ActionItem item) {
		view.actionItem = item;
		view.selectedIndex = view.categories.indexOf(item);
	}

	public static void nextPage(CListGalleryView view) {
		view.page++;
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CListGalleryView view) {
		return view.actionItem;
	}

	public static ArrayList getBannerItems(CListGalleryView view) {
		return view.bannerItems;
	}

	public static ArrayList getPhotoItems(CListGalleryView view) {
		return view.photoItems;
	}

	public static String getExtraParam(CListGalleryView view) {
		return view.extraParam;
	}

	public static Runnable getFetchRunnable(CListGalleryView view) {
		return view.fetchRunnable;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageWidth;
	}

	public static ListData getListData(CListGalleryView view) {
		return view.listData;
	}

	public static void setListData(CListGalleryView view, ListData data) {
		view.listData = data;
	}

	public static LoadingDialog getLoadingDialog(CListGalleryView view) {
		return view.loadingDialog;
	}

	public static void setLoadingDialog(CListGalleryView view, LoadingDialog dialog) {
		view.loadingDialog = dialog;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.listData.paging.pageCount;
	}

	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	public static boolean isClearOnLoad(CListGalleryView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListGalleryView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}
}
