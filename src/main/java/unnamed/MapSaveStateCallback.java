package unnamed;

import android.os.Bundle;

import cn.zhui.client3244229.view.CListMapView;

/**
 * Save-state hook that writes the shared map view's state into the given bundle.
 */
public final class MapSaveStateCallback
	implements BundleFiller
{
	public MapSaveStateCallback(CListMapView map)
	{
	}

	@Override
	public final void write(Bundle bundle)
	{
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
