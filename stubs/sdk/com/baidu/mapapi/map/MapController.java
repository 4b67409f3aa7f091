/* Stand-in for the Baidu map SDK's map controller: it sets the map view's centre and zoom, at once (there is no animation), and whether taps reach the overlays. */
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.refresh();
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
		mapView.refresh();
	}

	public void enableClick(boolean enabled) {
		mapView.clickEnabled = enabled;
	}

	/** Moves to point; done, when given, is sent once there. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
