/* Stand-in for the Google Maps SDK's camera updates; here an update is the position it moves the camera to. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	public static CameraPosition newLatLngZoom(LatLng target, float zoom) {
		return new CameraPosition(target, zoom);
	}
}
