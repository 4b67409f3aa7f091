/*
 * Stacks a Baidu MapView with the locate button over it. It also builds a MyLocationOverlay on the
 * map and a LocationClient that reports to a MapLocationListener. The activity's destroy, resume,
 * bundle, pause and restore slots get callbacks built with this view, so the map follows the
 * activity. The constructor starts loadTask, which fetches page 1 on a background thread and posts
 * it to show on the UI thread; show stores the answer and runs MapInitTask. The map view and popup
 * are static, so each new instance replaces the map that earlier ones expose.
 */
package cn.zhui.client3244229.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ListData;
import unnamed.LocateToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapGeneralListener;
import unnamed.MapInitTask;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;
import unnamed.MarkerOverlay;
import unnamed.ServerApi;

/**
 * The map list: the entries the server lists as markers on a (Baidu) map, centred on the first. A
 * tap on a marker shows its title, a second tap opens it; the locate button switches locating on
 * and off, and while it is on the map follows each fix. The map view is shared (static).
 */
public class CListMapView extends FrameLayout {
	/**
	 * Static so that getMapView and getController work without an instance; each constructor call
	 * overwrites it.
	 */
	private static MapView mapView;
	private static View popupView;
	private final BaseActivity activity;
	private final ActionItem item;
	private final String extraParam;
	private final Handler handler = new Handler();
	private final LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private final MyLocationOverlay locationOverlay;
	private final Button locateButton;
	private final ArrayList overlayItems = new ArrayList();
	private MarkerOverlay overlay;
	private ListData response;
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;

	private final Runnable loadTask = new Runnable() {
		@Override
		public void run() {
			try {
				// A single request for page 1 with no paging.
				final ListData data = ServerApi.loadList(activity, item, "", 1, 0, extraParam);
				handler.post(new Runnable() {
					@Override
					public void run() {
						show(data);
					}
				});
			} catch (Exception e) {
				// A failed load ends only in this toast; the map stays without markers.
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	};

	public CListMapView(BaseActivity activity, ActionItem item, String extraParam) {
		super(activity);
		this.activity = activity;
		this.item = item;
		this.extraParam = extraParam;
		new BMapManager(activity.getApplicationContext()).init(new MapGeneralListener());
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity.getApplicationContext());
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = new Button(activity);
		locateButton.setText(R.string.map_locate);
		locateButton.setBackgroundResource(R.drawable.locate_off);
		locateButton.setOnClickListener(new LocateToggleListener(this));
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
		params.setMargins(24, 24, 24, 24);
		addView(locateButton, params);
		// These assignments replace any callbacks the activity held before.
		activity.destroyCallback = new MapDestroyCallback(this);
		activity.resumeCallback = new MapResumeCallback(this);
		activity.bundleFiller = new MapSaveStateCallback(this);
		activity.pauseHelper = new MapViewPauseHelper(this);
		activity.restoreHelper = new MapViewRestoreHelper(this);
		// The load starts last, after the views, overlay, client and callbacks exist, so show and
		// MapInitTask find them in place.
		new Thread(loadTask).start();
	}

	/** A refused load shows its message; else the map shows the entries. */
	private void show(ListData data) {
		if (!data.status.success) {
			ActionDispatcher.showMessage(activity, data.status.message, data.status);
			return;
		}
		response = data;
		// The activity is told about the data before the entries are placed on the map.
		activity.onListDataLoaded(data);
		// run is called directly, so MapInitTask works synchronously on the UI thread, not on a
		// new thread.
		new MapInitTask(this).run();
	}

	/** Locating asks for a fix every few seconds, GPS included; Android first asks the user to allow it. */
	public static void initLocationOption(CListMapView map) {
		// The permission request is asynchronous; the location option below is set whatever the
		// user answers.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& map.activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			map.activity.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
		}
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Asks for a fix every 5000 milliseconds, that is every five seconds.
		option.setScanSpan(5000);
		map.locationClient.setLocOption(option);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView map) {
		return map.activity;
	}

	/**
	 * Returns the controller of the static map view, whatever instance is passed.
	 */
	public static MapController getController(CListMapView map) {
		return mapView.getController();
	}

	public static Handler getHandler(CListMapView map) {
		return map.handler;
	}

	public static Button getLocateButton(CListMapView map) {
		return map.locateButton;
	}

	public static LocationClient getLocationClient(CListMapView map) {
		return map.locationClient;
	}

	public static LocationData getLocationData(CListMapView map) {
		return map.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView map) {
		return map.locationOverlay;
	}

	public static MarkerOverlay getOverlay(CListMapView map) {
		return map.overlay;
	}

	public static void setOverlay(CListMapView map, MarkerOverlay overlay) {
		map.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView map) {
		return map.overlayItems;
	}

	public static ListData getResponse(CListMapView map) {
		return map.response;
	}

	public static int getSelectedIndex(CListMapView map) {
		return map.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView map, int index) {
		map.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView map) {
		return map.locating;
	}

	public static void setLocating(CListMapView map, boolean locating) {
		map.locating = locating;
	}
}
