/*
 * Stand-in for the Google Maps SDK's map view, a renderer that can't be had here. It draws no map:
 * a plain ground with a dot and the title of each marker, placed round the camera's target in a
 * flat projection of 256 * 2^zoom pixels round the world.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapView extends View {
	private final GoogleMap map = new GoogleMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xFFE5EEDC);
		paint.setTextSize(28);
	}

	public GoogleMap getMap() {
		return map;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		CameraPosition camera = map.getCameraPosition();
		double pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
		for (MarkerOptions marker : map.getMarkers()) {
			float x = getWidth() / 2f + (float) ((marker.getPosition().longitude - camera.target.longitude) * pixelsPerDegree);
			float y = getHeight() / 2f - (float) ((marker.getPosition().latitude - camera.target.latitude) * pixelsPerDegree);
			paint.setColor(0xFFD32F2F);
			canvas.drawCircle(x, y, 14, paint);
			paint.setColor(0xFF212121);
			canvas.drawText(marker.getTitle() == null ? "" : marker.getTitle(), x + 20, y + 10, paint);
		}
	}
}
