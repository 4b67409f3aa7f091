/*
 * Builds its page in code: a MapView fills a frame, with the locate button pinned to the
 * bottom-left corner. It then fetches page 1 of the item's list on a background thread. The
 * result, or a server-error toast, is posted back through the inherited handler, and show turns
 * the entries into markers there. A LocationClient is connected in onCreate and disconnected in
 * onDestroy. The static accessors let code outside the class, such as the click listener built
 * with this activity, reach the map, the client, the button and the locating flag.
 */
package cn.zhui.client3244229.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.TitledActivity;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.BannerItem;
import unnamed.ListData;
import unnamed.MapLocateClickListener;
import unnamed.ServerApi;

/**
 * The Google map list: the entries the server lists as markers on a Google map, looking at the
 * first; the locate button switches the my-location layer on and off, and on moves to the last fix.
 */
public class CListGMapView extends TitledActivity {
	public MapView mapContainer;
	private GoogleMap map;
	private LocationClient apiClient;
	private Button locateButton;
	private ActionItem item;
	private boolean locating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The item comes from the intent's "ActionItem" extra and drives both the title and the
		// load; if that extra is absent, item is null and item.title throws.
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitleBar(item.title, null);
		FrameLayout page = new FrameLayout(this);
		mapContainer = new MapView(this);
		map = mapContainer.getMap();
		page.addView(mapContainer);
		locateButton = new Button(this);
		locateButton.setText(R.string.map_locate);
		locateButton.setBackgroundResource(R.drawable.locate_off);
		locateButton.setOnClickListener(new MapLocateClickListener(this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
		// Keeps the button 24 pixels clear of the map's edges.
		params.setMargins(24, 24, 24, 24);
		page.addView(locateButton, params);
		setPage(page);
		// From Android 6 on, fine location must be granted at run time. The request is
		// asynchronous, so the client below connects before the user has answered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
		}
		// The locate listener reaches this client through getApiClient.
		apiClient = new LocationClient(this);
		apiClient.connect();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// A single request for page 1 with no paging, so only the entries of the first
					// page ever become markers.
					final ListData data = ServerApi.loadList(CListGMapView.this, item, "", 1, 0, "");
					// Map and marker calls belong on the UI thread, so the answer is posted back
					// rather than shown from this worker thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							show(data);
						}
					});
				} catch (Exception e) {
					// Any exception from the load ends only in this toast; nothing is retried and
					// the map stays empty.
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(CListGMapView.this, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}

	/** A refused load shows its message; else each entry with a place becomes a marker, and the map looks at the first. */
	private void show(ListData data) {
		// A refused answer shows its message and places no markers.
		if (!data.status.success) {
			ActionDispatcher.showMessage(this, data.status.message, data.status);
			return;
		}
		for (Object entry : data.bannerItems) {
			BannerItem.MapItem place = ((BannerItem) entry).detail.mapItem;
			// Entries with an empty latitude or longitude are skipped.
			if (place.latitude.equals("") || place.longitude.equals("")) {
				continue;
			}
			LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
			// The camera moves only while no marker exists yet, so it centres at zoom 14 on the
			// first entry that has a place. For example, if A has no coordinates and B and C do,
			// the camera goes to B.
			if (map.getMarkers().isEmpty()) {
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14));
			}
			map.addMarker(new MarkerOptions().position(point).title(place.title));
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the connect in onCreate and runs before the superclass tears down.
		apiClient.disconnect();
		super.onDestroy();
	}

	/** Whether Android's location service has a provider on. */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True if either the GPS or the network provider is on.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LocationClient getApiClient(CListGMapView view) {
		return view.apiClient;
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static Button getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}
}
