/*
 * Stand-in for the Baidu location SDK's client, whose positioning service can't be had here: it
 * takes its fixes from Android's own location service (the network provider, and GPS when the
 * option opens it). Started, it hands each new fix to its listeners; requestLocation hands them the
 * latest fix known. Without the location permission it hands them nothing.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location fix) {
			deliver(fix);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
		if (started) {
			stop();
			start();
		}
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		for (String provider : providers()) {
			try {
				manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
			} catch (SecurityException | IllegalArgumentException e) {
				// no permission, or no such provider: no fixes from it
			}
		}
	}

	public void stop() {
		started = false;
		manager.removeUpdates(updates);
	}

	public int requestLocation() {
		Location latest = null;
		for (String provider : providers()) {
			try {
				Location fix = manager.getLastKnownLocation(provider);
				if (fix != null && (latest == null || fix.getTime() > latest.getTime())) {
					latest = fix;
				}
			} catch (SecurityException | IllegalArgumentException e) {
				// as in start
			}
		}
		if (latest != null) {
			deliver(latest);
		}
		return latest == null ? 1 : 0;
	}

	private List<String> providers() {
		List<String> providers = new ArrayList<String>();
		providers.add(LocationManager.NETWORK_PROVIDER);
		if (option.openGps) {
			providers.add(LocationManager.GPS_PROVIDER);
		}
		return providers;
	}

	private void deliver(Location fix) {
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(new BDLocation(fix));
		}
	}
}
