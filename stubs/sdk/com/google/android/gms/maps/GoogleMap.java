/* Stand-in for the Google Maps SDK's map: it keeps its markers, camera, my-location layer and UI settings, and has its view redrawn when they change. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	private final MapView view;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
	private boolean myLocation;

	GoogleMap(MapView view) {
		this.view = view;
	}

	public void addMarker(MarkerOptions marker) {
		markers.add(marker);
		view.invalidate();
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public void moveCamera(CameraPosition position) {
		camera = position;
		view.invalidate();
	}

	/** Moves at once; there is no animation. */
	public void animateCamera(CameraPosition position) {
		moveCamera(position);
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}
}
