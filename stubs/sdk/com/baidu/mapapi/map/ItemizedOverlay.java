/*
 * Stand-in for the Baidu map SDK's itemized overlay: it draws its marker (bottom centre on the
 * point) for each item it is given, and hands a tap on a marker to onTap(index).
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List<OverlayItem> added) {
		items.addAll(added);
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		for (int i = items.size() - 1; i >= 0; i--) {
			if (markerBounds(mapView, items.get(i)).contains(tap.x, tap.y)) {
				return onTap(i);
			}
		}
		return false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		for (OverlayItem item : items) {
			Rect bounds = markerBounds(mapView, item);
			canvas.save();
			canvas.translate(bounds.left, bounds.top);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	private Rect markerBounds(MapView mapView, OverlayItem item) {
		Point at = mapView.toPixels(item.getPoint());
		int w = marker.getBounds().width();
		return new Rect(at.x - w / 2, at.y - marker.getBounds().height(), at.x + w - w / 2, at.y);
	}
}
