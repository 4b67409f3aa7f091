/*
 * Resume hook that forwards a refresh to the shared map view's onResume.
 */
package unnamed;

import cn.zhui.client3244229.view.CListMapView;

public final class MapResumeCallback
	implements RefreshCallback
{
	public MapResumeCallback(CListMapView map)
	{
	}

	@Override
	public final void onRefresh()
	{
		CListMapView.getMapView().onResume();
	}
}
