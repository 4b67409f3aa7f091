/*
 * Lists nearby shops with paging, a search box and a city picker. The constructor finds the views,
 * attaches listener objects that each receive this view, and immediately starts loadRunnable on a
 * new thread. That load and later ones share state with the UI thread through the static
 * accessors: the page index and count, the loading flag, the last response, the city list and the
 * shop list. Results cross back to the UI thread through the main-looper handler, by way of
 * notifyLoaded and setCityName. The city dialog is held in a static field, so every instance
 * shares it.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.AroundShopResult;
import unnamed.CityEntry;
import unnamed.ListConfig;
import unnamed.WeShopAroundAdapter;
import unnamed.WeShopAroundCityAdapter;
import unnamed.WeShopAroundCityClickListener;
import unnamed.WeShopAroundEditorActionListener;
import unnamed.WeShopAroundItemClickListener;
import unnamed.WeShopAroundLoadRunnable;
import unnamed.WeShopAroundRefreshRunnable;
import unnamed.WeShopAroundScrollListener;
import unnamed.WeShopAroundSearchFocusListener;
import unnamed.WeShopAroundTextWatcher;
import unnamed.WeShopDialogDismissListener;

/**
 * The shops around the user, nearest first, ten a page: more load at the list's end, a search
 * narrows them by name and the city above the list picks another city.
 */
public class WeShopAroundView extends LinearLayout {
	/** Where the search goes. */
	public static final class SearchRequest {
		/**
		 * Public and mutable, so each view carries its own request path, which starts as the
		 * shop-location list path.
		 */
		public String url = "/weshop/shoploc/WsShopLocList";
	}

	/**
	 * Static, so it holds the dialog most recently shown by any instance, and getCityDialog
	 * returns that one.
	 */
	private static Dialog cityDialog;
	public InputMethodManager inputMethodManager;
	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final EditText searchEdit;
	private final View searchHint;
	private final TextView cityText;
	private final ListView listView;
	/**
	 * Wraps the scroll listener; the same object is installed on the list in the constructor and
	 * exposed through getScroller.
	 */
	private final ListConfig scroller = new ListConfig(new WeShopAroundScrollListener(this));
	private final SearchRequest searchRequest = new SearchRequest();
	private final Runnable loadRunnable = new WeShopAroundLoadRunnable(this);
	/**
	 * Final so the adapter can keep this same list while clearShops empties it in place.
	 */
	private final ArrayList shops = new ArrayList();
	/**
	 * Replaced, not refilled, by setResponse, so a city dialog opened later gets the newest list
	 * while an open one keeps the list it was given.
	 */
	private ArrayList cities = new ArrayList();
	private CityEntry selectedCity;
	private String keyword = "";
	/**
	 * Page numbers start at 1; prepareLoad moves to the next one before a further load.
	 */
	private int pageIndex = 1;
	private int pageCount = 1;
	/**
	 * -1 marks that no position has been stored yet.
	 */
	private int lastPosition = -1;
	private boolean loading;
	private AroundShopResult response;
	private WeShopAroundAdapter adapter;

	public WeShopAroundView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_around, this);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		searchEdit = (EditText) findViewById(R.id.around_search);
		searchHint = findViewById(R.id.around_search_hint);
		cityText = (TextView) findViewById(R.id.around_city);
		listView = (ListView) findViewById(R.id.around_list);
		searchEdit.setOnClickListener(new WeShopAroundSearchFocusListener(this));
		searchEdit.setOnEditorActionListener(new WeShopAroundEditorActionListener(this));
		searchEdit.addTextChangedListener(new WeShopAroundTextWatcher(this));
		cityText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showCities();
			}
		});
		listView.setOnScrollListener(scroller);
		listView.setOnItemClickListener(new WeShopAroundItemClickListener(this));
		// Starts the first load off the UI thread; getLoadRunnable hands out this same Runnable
		// instance for later loads.
		new Thread(loadRunnable).start();
	}

	/** Offers the cities the last page named; choosing one lists its shops. */
	private void showCities() {
		ListView list = new ListView(activity);
		// The adapter gets the cities list as it stands now; a later setResponse swaps the field
		// but not this reference.
		list.setAdapter(new WeShopAroundCityAdapter(this, activity, cities));
		list.setOnItemClickListener(new WeShopAroundCityClickListener(this));
		cityDialog = new AlertDialog.Builder(activity).setView(list)
				.setNegativeButton(R.string.dialog_close, new WeShopDialogDismissListener(this)).show();
	}

	public static void showError(WeShopAroundView view, Activity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_info_title).setMessage(message)
				.setNegativeButton(R.string.dialog_close, new WeShopDialogDismissListener(view)).show();
	}

	/** Called on the loading thread once a page is in: the list shows it on the UI thread. */
	public static void notifyLoaded(WeShopAroundView view) {
		// The refresh runs on the UI thread, so the loading thread never touches the list view
		// directly.
		view.handler.post(new WeShopAroundRefreshRunnable(view));
	}

	/** The next page is the one to load. */
	public static void prepareLoad(WeShopAroundView view) {
		// Only increments; it does not compare against pageCount.
		view.pageIndex++;
	}

	public static void setResponse(WeShopAroundView view, AroundShopResult response) {
		view.response = response;
		// response and its result must not be null. On failure the response is still stored, but
		// the previous city list is kept.
		if (response.result.success) {
			view.cities = response.cities;
		}
	}

	public static void setCityName(final WeShopAroundView view, final String name) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				// Posted so the city name can be set from the loading thread; the text changes on
				// the next pass of the main looper.
				view.cityText.setText(name);
			}
		});
	}

	public static Dialog getCityDialog() {
		return cityDialog;
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static AroundShopResult getAroundResponse(WeShopAroundView view) {
		return view.response;
	}

	public static WeShopAroundAdapter getAdapter(WeShopAroundView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopAroundView view, WeShopAroundAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getCities(WeShopAroundView view) {
		return view.cities;
	}

	public static CityEntry getSelectedCity(WeShopAroundView view) {
		return view.selectedCity;
	}

	public static void setSelectedCity(WeShopAroundView view, CityEntry city) {
		view.selectedCity = city;
	}

	public static TextView getCityText(WeShopAroundView view) {
		return view.cityText;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getLastPosition(WeShopAroundView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(WeShopAroundView view, int position) {
		view.lastPosition = position;
	}

	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}

	public static Runnable getLoadRunnable(WeShopAroundView view) {
		return view.loadRunnable;
	}

	public static int getPageIndex(WeShopAroundView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView view, int page) {
		view.pageIndex = page;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int count) {
		view.pageCount = count;
	}

	public static ListConfig getScroller(WeShopAroundView view) {
		return view.scroller;
	}

	public static EditText getSearchEdit(WeShopAroundView view) {
		return view.searchEdit;
	}

	public static View getSearchHint(WeShopAroundView view) {
		return view.searchHint;
	}

	public static SearchRequest getSearchRequest(WeShopAroundView view) {
		return view.searchRequest;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	/** Empties the list on the UI thread and tells the list view at once. */
	public static void clearShops(WeShopAroundView view) {
		view.shops.clear();
		// The adapter is null until setAdapter is first called, so an early clear only empties the
		// list.
		if (view.adapter != null) {
			view.adapter.notifyDataSetChanged();
		}
	}

	/** One flag for a load in flight: the scroll listener reads it, the loading runnables set it. */
	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		// Writes the same loading flag as setLoading, so isLoading reports both.
		view.loading = refreshing;
	}
}
