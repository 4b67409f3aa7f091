/*
 * Sets up the map after the response has loaded. It centers on the first banner item at zoom 14,
 * adds a marker overlay for all banner items and attaches the popup view hidden. The overlay
 * constructor fills the overlay item list before addItem reads it, so the order of those calls
 * matters.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitTask
	implements Runnable
{
	private CListMapView map;

	public MapInitTask(CListMapView map)
	{
		this.map = map;
	}

	@Override
	public final void run()
	{
		// Degrees become integer microdegrees: a latitude of 39.9 becomes 39900000. An empty
		// banner list or a non-numeric coordinate throws here.
		GeoPoint center = new GeoPoint((int)(1000000.0D * Double.parseDouble(((BannerItem)CListMapView.getResponse(this.map).bannerItems.get(0)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((BannerItem)CListMapView.getResponse(this.map).bannerItems.get(0)).detail.mapItem.longitude)));
		CListMapView.getController(this.map).setZoom(14);
		CListMapView.getController(this.map).setCenter(center);
		CListMapView.getController(this.map).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable marker = this.map.getResources().getDrawable(R.drawable.map_marker);
		// The bounds give the drawable its natural size starting at the top-left corner; the
		// overlay draws the marker with these bounds.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		CListMapView.setOverlay(this.map, new MarkerOverlay(this.map, marker, CListMapView.getResponse(this.map).bannerItems, CListMapView.getMapView()));
		// The overlay joins the map before addItem, and refresh below redraws the map with the
		// markers.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.map));
		CListMapView.getOverlay(this.map).addItem(CListMapView.getOverlayItems(this.map));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(this.map).getLayoutInflater().inflate(R.layout.map_popup, null));
		// The popup starts with no geo point and stays hidden until a marker tap moves it over
		// that marker and shows it.
		MapView.LayoutParams layoutParams = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0);
		CListMapView.getMapView().addView(CListMapView.getPopupView(), layoutParams);
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
