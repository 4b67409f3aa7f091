/*
 * Tests the map screens: CListMapView on a Baidu MapView and CListGMapView on a GoogleMap, each
 * marking the server's stores. openMap reaches the Baidu list from home and stores the screen and
 * its view in fields. The tap and popup helpers reach the map through CListMapView's static
 * accessors. Locations are simulated through Robolectric's LocationManager shadow, with fixAt
 * granting the location permissions first. Main-looper idling lets each touch or reading take
 * effect before the centre, the popup or the locate button is checked.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.view.CListGMapView;
import cn.zhui.client3244229.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.HtmlPage;

/**
 * A fixed 360×640dp xxhdpi screen keeps the pixels that toPixels gives for a point, and the
 * snapshots, the same from run to run.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MapsTest extends AppTestBase {
	private BaseActivity page;
	private CListMapView map;

	private void openMap() throws Exception {
		page = (BaseActivity) openFromHome(launchHome(), "Stores on the map");
		map = (CListMapView) page.container.getChildAt(0);
		// The overlay exists only after the stores have loaded, and idling then runs what that
		// load posted.
		waitFor(() -> CListMapView.getOverlay(map) != null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the map just above point, where its marker stands. */
	private static void tap(GeoPoint point) {
		MapView view = CListMapView.getMapView();
		Point at = view.toPixels(point);
		// A down and an up at one place and time make a tap rather than a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String popupText() {
		return ((TextView) CListMapView.getPopupView().findViewById(R.id.item_title)).getText().toString();
	}

	private static LocationManager fixAt(double latitude, double longitude) {
		// The permissions are granted before the location is simulated, so the app can read it
		// once it starts locating.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).simulateLocation(fix);
		return manager;
	}

	private static int background(View view) {
		// getCreatedFromResId gives the drawable resource the background was loaded from, so the
		// tests can compare it with R.drawable ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void mapListMarksTheStoresAndATapShowsThenOpensAnEntry() throws Exception {
		openMap();
		assertEquals("Stores on the map", page.header.titleView.getText().toString());
		assertEquals(4, CListMapView.getOverlayItems(map).size());
		// Centres are in millionths of a degree, so 31.2304° becomes 31230400. That is Store 1's
		// place, which the next test taps at the centre.
		assertEquals(31230400, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(121473700, CListMapView.getMapView().getMapCenter().getLongitudeE6());
		// the map SDK stand-in refuses the key, as a licence check's does
		assertTrue(ShadowToast.showedToast(page.getString(R.string.error_getdata)));
		assertFalse(MyApplication.instance.permissionGranted);

		// Store 3 has no place, so the third marker is Store 4's
		GeoPoint store4 = new GeoPoint(31215500, 121445000);
		// A tap on a marker shows the popup with that store's title.
		tap(store4);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("Store 4", popupText());
		snapshot(page, "map_list");
		// A tap on an empty part of the map hides the popup.
		tap(new GeoPoint(31260000, 121520000));
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		// The first tap shows the popup again, and the second one opens the store's entry as a
		// BaseActivity with its HtmlPage.
		tap(store4);
		tap(store4);
		Intent entry = nextIntent(page);
		assertEquals(BaseActivity.class.getName(), entry.getComponent().getClassName());
		assertEquals("Store 4", ((HtmlPage) entry.getSerializableExtra("HtmlPageInfo")).title);
	}

	@Test
	public void mapCardShowsThePlaceAndDialsItsPhone() throws Exception {
		openMap();
		GeoPoint store1 = CListMapView.getMapView().getMapCenter();
		// For Store 1 the second tap opens a MapCardActivity instead of an HTML page.
		tap(store1);
		tap(store1);
		MapCardActivity card = (MapCardActivity) nextScreen(page);
		// The card's picture arrives after the card itself.
		waitFor(() -> MapCardActivity.getImageView(card).getDrawable() != null);
		snapshot(card, "map_card");
		assertEquals("Store 1", ((TextView) card.findViewById(R.id.that)).getText().toString());
		assertEquals("12 Nanjing Road", MapCardActivity.getAddressLabel(card).getText().toString());
		assertEquals("Open daily 9:00 to 21:00", MapCardActivity.getDetailLabel(card).getText().toString());
		// The dial row starts ACTION_DIAL with the store's number as a tel: URI, which only fills
		// in the dialer and needs no call permission.
		MapCardActivity.getDialLayout(card).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-55501001", dial.getDataString());
	}

	@Test
	public void locatingFollowsEachFixUntilSwitchedOff() throws Exception {
		// The reading is in place before the map opens, so the first press centres on it: 31.2°
		// gives 31200000.
		LocationManager manager = fixAt(31.2, 121.4);
		openMap();
		View locate = CListMapView.getLocateButton(map);
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.locate_on, background(locate));
		assertTrue(CListMapView.getLocationOverlay(map).isCompassEnabled());
		assertEquals(31200000, CListMapView.getMapView().getMapCenter().getLatitudeE6());

		// While locating is on, each later reading moves the centre: 31.25 and 121.48 become
		// 31250000 and 121480000.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.25);
		fix.setLongitude(121.48);
		shadowOf(manager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31250000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(121480000, CListMapView.getMapView().getMapCenter().getLongitudeE6());

		// A second press switches locating off. The button shows locate_off, the client stops, and
		// a reading at 30.0 leaves the centre at 31250000.
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.locate_off, background(locate));
		assertFalse(CListMapView.getLocationClient(map).isStarted());
		fix.setLatitude(30.0);
		shadowOf(manager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31250000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
	}

	@Test
	public void googleMapListMarksTheStoresAndLocates() throws Exception {
		fixAt(31.21, 121.46);
		CListGMapView screen = (CListGMapView) openFromHome(launchHome(), "Stores on Google map");
		GoogleMap gmap = CListGMapView.getMap(screen);
		// The markers are added once the data arrives, so the wait ends when all 4 stores are
		// marked.
		waitFor(() -> gmap.getMarkers().size() == 4);
		snapshot(screen, "gmap_list");
		assertEquals(31.2304, gmap.getCameraPosition().target.latitude, 1e-9);
		View locate = CListGMapView.getLocateButton(screen);
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Locating turns on the my-location layer and moves the camera to the simulated reading at
		// zoom 14; a second press turns the layer and the compass off.
		assertTrue(gmap.isMyLocationEnabled());
		assertEquals(R.drawable.locate_on, background(locate));
		assertEquals(31.21, gmap.getCameraPosition().target.latitude, 1e-9);
		assertEquals(121.46, gmap.getCameraPosition().target.longitude, 1e-9);
		assertEquals(14, gmap.getCameraPosition().zoom, 0);
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(gmap.isMyLocationEnabled());
		assertFalse(gmap.getUiSettings().isCompassEnabled());
	}

	@Test
	public void locatingWithLocationOffOpensTheLocationSettings() throws Exception {
		LocationManager manager = fixAt(31.21, 121.46);
		// With both providers off, pressing locate opens the system location settings, and the
		// camera stays on the first store.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CListGMapView screen = (CListGMapView) openFromHome(launchHome(), "Stores on Google map");
		waitFor(() -> CListGMapView.getMap(screen).getMarkers().size() == 4);
		CListGMapView.getLocateButton(screen).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
		assertEquals(31.2304, CListGMapView.getMap(screen).getCameraPosition().target.latitude, 1e-9);
	}

	@Test
	public void failedMapLoadShowsTheServerError() throws Exception {
		main home = launchHome();
		// The server is stopped only after home has loaded, so only the map list's request fails
		// and shows the server-error toast.
		server.stop();
		Activity screen = openFromHome(home, "Stores on the map");
		waitFor(() -> ShadowToast.showedToast(screen.getString(R.string.toast_server_error)));
	}
}
