/*
 * Receives location updates for the main activity, storing the latest fix in the activity and in
 * UrlConfig.location as "latitude,longitude". A fix that arrives while no page data exists starts
 * the initial content load, unless a load is already running; setLoading(true) is set before the
 * new thread starts. Disabling a provider starts the same load under the same checks, so the page
 * still loads without a location.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client3244229.main;

public final class LocationUpdateListener implements LocationListener {
	private main activity;

	public LocationUpdateListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		main.setLocation(this.activity, location);
		UrlConfig.location = main.getLastLocation(this.activity).getLatitude() + "," + main.getLastLocation(this.activity).getLongitude();
		if (main.getPageData(this.activity) == null) {
			ServerApi.log("locationManager.removeUpdates");
			// Only the network provider's registration is removed; a fix from another provider
			// keeps its updates coming.
			if ("network".equals(location.getProvider())) {
				main.getLocationManager(this.activity).removeUpdates(this);
			}
			if (!main.isLoading(this.activity)) {
				ServerApi.log("loadContent 3");
				main.setLoading(this.activity, true);
				new Thread(main.getContentLoadTask(this.activity)).start();
			}
		}
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		// Status changes are only logged; no state changes and no load is started.
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			ServerApi.logInfo("GPS", "当前GPS状态为服务区外状态");
			return;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			ServerApi.logInfo("GPS", "当前GPS状态为暂停服务状态");
			return;
		case LocationProvider.AVAILABLE:
			ServerApi.logInfo("GPS", "当前GPS状态为可见状态");
			return;
		default:
			return;
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onProviderDisabled(String provider) {
		if (main.getPageData(this.activity) == null && !main.isLoading(this.activity)) {
			main.setLoading(this.activity, true);
			new Thread(main.getContentLoadTask(this.activity)).start();
		}
	}
}
