/*
 * Teardown for the map view: stops the location client if there is one, then destroys the shared
 * map view.
 */
package unnamed;

import cn.zhui.client3244229.view.CListMapView;

public final class MapDestroyCallback
	implements DestroyCallback
{
	private CListMapView map;

	public MapDestroyCallback(CListMapView map)
	{
		this.map = map;
	}

	@Override
	public final void onDestroy()
	{
		// The client may be null if location was never set up; the map view is destroyed in either
		// case.
		if (CListMapView.getLocationClient(this.map) != null)
		{
			CListMapView.getLocationClient(this.map).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
