/*
 * Locate button of the map view: posts a LocateToggleTask to the map's handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListMapView;

/**
 * The map field is package-visible so that LocateToggleTask can reach the map through this
 * listener.
 */
public final class LocateToggleListener
	implements View.OnClickListener
{
	final CListMapView map;

	public LocateToggleListener(CListMapView map)
	{
		this.map = map;
	}

	@Override
	public final void onClick(View view)
	{
		CListMapView.getHandler(this.map).post(new LocateToggleTask(this));
	}
}
