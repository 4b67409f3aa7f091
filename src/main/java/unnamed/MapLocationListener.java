/*
 * Receives device location fixes. Each fix is copied into the map's shared location data, shown on
 * the location overlay, and the map is animated to it.
 */
package unnamed;

import cn.zhui.client3244229.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
	implements BDLocationListener
{
	private CListMapView map;

	public MapLocationListener(CListMapView map)
	{
		this.map = map;
	}

	@Override
	public final void onReceiveLocation(BDLocation location)
	{
		// A null fix is ignored, so the last shown position stays.
		if (location != null)
		{
			CListMapView.getLocationData(this.map).latitude = location.getLatitude();
			CListMapView.getLocationData(this.map).longitude = location.getLongitude();
			CListMapView.getLocationData(this.map).accuracy = location.getRadius();
			CListMapView.getLocationData(this.map).direction = location.getDerect();
			CListMapView.getLocationOverlay(this.map).setData(CListMapView.getLocationData(this.map));
			CListMapView.getMapView().refresh();
			// Coordinates are scaled to integer microdegrees, for example 31.2 becomes 31200000.
			// Message 1 is handed to the map's handler along with the animation.
			CListMapView.getController(this.map).animateTo(new GeoPoint((int)(1000000.0D * CListMapView.getLocationData(this.map).latitude), (int)(1000000.0D * CListMapView.getLocationData(this.map).longitude)), CListMapView.getHandler(this.map).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation location)
	{
	}
}
