/*
 * Stand-in for the Google Play services location client, whose fused location service can't be
 * had here: its last location is the latest fix Android's own location service knows (GPS or
 * network), none without the location permission.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
	private final LocationManager manager;
	private boolean connected;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		Location latest = null;
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			try {
				Location fix = manager.getLastKnownLocation(provider);
				if (fix != null && (latest == null || fix.getTime() > latest.getTime())) {
					latest = fix;
				}
			} catch (SecurityException | IllegalArgumentException e) {
				// no permission, or no such provider
			}
		}
		return latest;
	}
}
