/* Stand-in for the Baidu map SDK's overlay: something the map view draws over the map, which may take a tap. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	protected void draw(Canvas canvas, MapView mapView) {
	}

	/** A tap on the map at point; true when this overlay took it. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
