package cn.zhui.client3244229;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3244229.view.BaseMenuBar;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemAdapter;
import unnamed.ActionListItemClickListener;
import unnamed.ActionResult;
import unnamed.DelayedInitRunnable;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.LoadErrorDialogRunnable;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.MenuBarClickListener;
import unnamed.PreferenceStore;
import unnamed.RegisterTask;
import unnamed.ServerApi;
import unnamed.SplashImageLoadTask;
import unnamed.ToggleVisibilityRunnable;
import unnamed.UpdateNoticeDialogRunnable;
import unnamed.UrlConfig;

/**
 * The launcher: registers the device when it has no login yet, loads the home page (after a
 * location fix where one can be had), lists its groups under a splash banner, and offers updates.
 */
public class main extends Activity {
	public static boolean registered;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static CountDownLatch latch = new CountDownLatch(0);
	private static main current;
	private static boolean pageReady;

	public ImageLoader imageLoader;
	private PageData pageData;
	private volatile boolean loading;
	private boolean imageLoaded;
	private boolean updateChecked;
	private Location lastLocation;
	private LocationManager locationManager;
	private PreferenceStore prefs;
	private View loadingView;
	private BaseMenuBar menuBar;
	private final FadeOutRunnable fadeOutRunnable = new FadeOutRunnable(this);
	private final Runnable contentLoadTask = new ContentLoad();

	/** The home page the server sent: its groups, its actions and the splash banner. */
	public static final class PageData {
		public final ActionResult status;
		public final String title;
		public final Config config = new Config();
		public final boolean hideAccount;
		public final String url;
		public final ArrayList groups = new ArrayList();
		public final ArrayList actions;
		public final String splashUrl;
		public final ArrayList splashItems;

		PageData(JSONObject json) {
			status = new ActionResult(json.optJSONObject("StatusInfo"));
			title = json.optString("Title");
			JSONObject config = json.optJSONObject("Config");
			this.config.type = config == null ? 0 : config.optInt("Type");
			hideAccount = config != null && config.optBoolean("HideAccount");
			url = json.optString("Url");
			JSONArray groupArray = json.optJSONArray("Groups");
			for (int i = 0; groupArray != null && i < groupArray.length(); i++) {
				groups.add(new ActionGroup(groupArray.optJSONObject(i)));
			}
			actions = ActionResult.parseItems(json.optJSONArray("Actions"));
			JSONObject splash = json.optJSONObject("Splash");
			splashUrl = splash == null ? "" : splash.optString("ImageUrl");
			splashItems = ActionResult.parseItems(splash == null ? null : splash.optJSONArray("Items"));
		}
	}

	public static final class Config {
		public int type;
	}

	public static final class State {
		public boolean loggedIn;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		current = this;
		setContentView(R.layout.main);
		imageLoader = new ImageLoader(this);
		prefs = new PreferenceStore(this, "notify");
		loadingView = findViewById(R.id.iv_splash);
		loadingView.setOnTouchListener(new HideOnTouchListener(this));
		menuBar = (BaseMenuBar) findViewById(R.id.menubar);
		findViewById(R.id.btn_menu).setOnClickListener(new MenuBarClickListener(menuBar));
		ListView list = (ListView) findViewById(R.id.actionlist);
		list.setOnItemClickListener(new ActionListItemClickListener(this));
		WebView webView = (WebView) findViewById(R.id.wv_main);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new FocusOnTouchListener(this));

		UrlConfig.loginStr = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		int waits = 1;
		if (UrlConfig.loginStr.equals("") && !registered) {
			waits = 2;
			new RegisterTask(this).execute();
		}
		latch = new CountDownLatch(waits);
		new Thread(new SplashTimer()).start();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (!requestLocation()) {
			startLoading();
		}
	}

	/** Asks for a network fix; without permission or provider the page loads at once. */
	private boolean requestLocation() {
		try {
			if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
					|| !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				return false;
			}
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, new LocationUpdateListener(this));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private void startLoading() {
		if (!loading) {
			ServerApi.log("loadContent 1");
			loading = true;
			new Thread(contentLoadTask).start();
		}
	}

	/** Fetches the home page off the main thread and shows it, or offers a retry. */
	private final class ContentLoad implements Runnable {
		@Override
		public void run() {
			handler.post(new ToggleVisibilityRunnable(main.this, "show"));
			try {
				String url = UrlConfig.getBaseUrl(main.this, "") + "/action/Home." + UrlConfig.fileExtension + "?"
						+ UrlConfig.getCommonParams(main.this);
				final PageData page = new PageData(HttpClient.request(main.this, url, 0, false, false));
				if (!page.status.success) {
					throw new Exception(page.status.message);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						showPage(page);
					}
				});
				if (!updateChecked) {
					updateChecked = true;
					checkUpdate();
				}
			} catch (Exception e) {
				e.printStackTrace();
				loading = false;
				handler.post(new LoadErrorDialogRunnable(main.this, e));
			}
		}
	}

	private void showPage(PageData page) {
		pageData = page;
		((TextView) findViewById(R.id.that)).setText(page.title);
		ArrayList rows = new ArrayList();
		for (Object group : page.groups) {
			if (((ActionGroup) group).items.size() > 0) {
				rows.add(((ActionGroup) group).items.get(0));
			}
		}
		((ListView) findViewById(R.id.actionlist)).setAdapter(new ActionItemAdapter(this, this, rows));
		menuBar.setItems(page.actions);
		if (page.url.equals("")) {
			new ToggleVisibilityRunnable(this, "hide").run();
			loading = false;
		} else {
			((WebView) findViewById(R.id.wv_main)).loadUrl(page.url);
		}
		if (!page.splashUrl.equals("") && !imageLoaded) {
			new SplashImageLoadTask(this, this, (ImageView) loadingView, page.splashItems).execute((Object[]) new String[] { page.splashUrl });
		} else if (!imageLoaded) {
			latch.countDown();
		}
	}

	/** Offers a newer version once a day, unless its notice was already taken. */
	private void checkUpdate() throws Exception {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		if (today.equals(prefs.getString("NotifyLastCheckDate"))) {
			return;
		}
		String url = UrlConfig.getBaseUrl(this, "") + "/utility/Update." + UrlConfig.fileExtension + "?LastID="
				+ prefs.getString("NotifyLastID") + UrlConfig.getCommonParams(this);
		JSONObject json = HttpClient.request(this, url, 0, false, false);
		String id = json.optString("ID");
		if (new ActionResult(json.getJSONObject("StatusInfo")).success && !id.equals(prefs.getString("NotifyLastID"))) {
			String message = json.optString("Version") + "\n" + json.optString("Description");
			handler.post(new UpdateNoticeDialogRunnable(this, json.optString("DownloadUrl"), message, id, json.optString("CheckDate", today)));
		}
	}

	/** Keeps the splash up until it and the registration are done, then fades it out. */
	private final class SplashTimer implements Runnable {
		@Override
		public void run() {
			try {
				latch.await(getResources().getInteger(R.integer.splash_wait_ms), TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				return;
			}
			handler.postDelayed(fadeOutRunnable, getResources().getInteger(R.integer.splash_show_ms));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (menuBar.isOpen()) {
				menuBar.toggle();
			} else if (MyApplication.isReady(MyApplication.instance)) {
				finish();
			} else {
				MyApplication.setReady(MyApplication.instance, true);
				Toast.makeText(this, R.string.toast_press_again_exit, Toast.LENGTH_SHORT).show();
				handler.postDelayed(new DelayedInitRunnable(MyApplication.instance), 2000);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			startLoading();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(fadeOutRunnable);
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}

	public static void reloadContent(Context context) {
		if (current != null) {
			current.startLoading();
		}
	}

	/**
	 * Opens group id of the home page as the home's list does: its first item, handing the group on
	 * for its tabs when it holds more than one; an id that no group has opens nothing.
	 */
	public static void openGroup(Context context, int id) {
		for (int i = 0; current != null && current.pageData != null && i < current.pageData.groups.size(); i++) {
			ActionGroup group = (ActionGroup) current.pageData.groups.get(i);
			if (group.id == id && group.items.size() > 0) {
				ActionDispatcher.dispatch(context, (ActionItem) group.items.get(0),
						group.items.size() > 1 ? new InnerItem(true, group, null) : null);
				return;
			}
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	public static CountDownLatch getLatch() {
		return latch;
	}

	public static void setPageReady(boolean ready) {
		pageReady = ready;
	}

	public static Runnable getContentLoadTask(main activity) {
		return activity.contentLoadTask;
	}

	public static FadeOutRunnable getFadeOutRunnable(main activity) {
		return activity.fadeOutRunnable;
	}

	public static View getLoadingView(main activity) {
		return activity.loadingView;
	}

	public static ListView getListView(main activity) {
		return activity.menuBar.getListView();
	}

	public static PageData getPageData(main activity) {
		return activity.pageData;
	}

	public static PreferenceStore getPrefs(main activity) {
		return activity.prefs;
	}

	public static State getState(main activity) {
		State state = new State();
		state.loggedIn = MyApplication.isLoggedIn;
		return state;
	}

	public static boolean isBadgeEnabled(main activity) {
		return activity.getSharedPreferences("cn.zhui.client3244229_preferences", Context.MODE_PRIVATE).getBoolean("badge", true);
	}

	public static boolean isLoading(main activity) {
		return activity.loading;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static void setImageLoaded(main activity, boolean loaded) {
		activity.imageLoaded = loaded;
	}

	public static Location getLastLocation(main activity) {
		return activity.lastLocation;
	}

	public static void setLocation(main activity, Location location) {
		activity.lastLocation = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}
}
