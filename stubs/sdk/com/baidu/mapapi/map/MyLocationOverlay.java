/* Stand-in for the Baidu map SDK's my-location overlay: a dot where the fix it is given lies; it keeps whether the compass is on. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
		paint.setColor(0xFF1E88E5);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	public boolean isCompassEnabled() {
		return compass;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (data != null) {
			Point at = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
			canvas.drawCircle(at.x, at.y, 12, paint);
		}
	}
}
