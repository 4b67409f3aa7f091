/*
 * Stand-in for the Baidu map SDK's map view, a renderer that can't be had here. It draws no map:
 * a plain ground on which its overlays draw, at the centre and zoom it is given (a flat projection
 * of 256 << zoom pixels round the world). Views added at a point sit there, their bottom centre on
 * it (alignment 1), else at the top left. A tap, once clicks are enabled, goes to the overlays from
 * the top one down. Its state (centre and zoom) is saved to and restored from a bundle.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled;
	private boolean zoomControls;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xFFEDE8DC);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setBuiltInZoomControls(boolean shown) {
		zoomControls = shown;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	/** Nothing renders while the screen is away, so there is nothing to stop or start again. */
	public void onPause() {
	}

	public void onResume() {
		refresh();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putIntArray("mapview", new int[] { center.getLatitudeE6(), center.getLongitudeE6(), zoom });
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] saved = state.getIntArray("mapview");
		if (saved != null) {
			center = new GeoPoint(saved[0], saved[1]);
			zoom = saved[2];
			refresh();
		}
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	private double microdegreesPerPixel() {
		return 360e6 / (256L << zoom);
	}

	/** Where point lies on this view. */
	public Point toPixels(GeoPoint point) {
		double scale = microdegreesPerPixel();
		return new Point(getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - center.getLongitudeE6()) / scale),
				getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - center.getLatitudeE6()) / scale));
	}

	public GeoPoint fromPixels(int x, int y) {
		double scale = microdegreesPerPixel();
		return new GeoPoint(center.getLatitudeE6() - (int) Math.round((y - getHeight() / 2) * scale),
				center.getLongitudeE6() + (int) Math.round((x - getWidth() / 2) * scale));
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			Point at = params.point == null ? new Point(0, 0) : toPixels(params.point);
			if (params.point != null && params.align == 1) {
				at.offset(-w / 2, -h);
			}
			child.layout(at.x, at.y, at.x + w, at.y + h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clickEnabled) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
			for (int i = overlays.size() - 1; i >= 0 && !overlays.get(i).onTap(point, this); i--) {
			}
			invalidate();
		}
		return true;
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0);
	}

	/** Where a view added to the map sits: at point (or the top left), aligned by align. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		GeoPoint point;
		int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
