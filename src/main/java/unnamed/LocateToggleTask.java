/*
 * Turns location tracking on or off on the map's handler thread. It flips the shared locating
 * flag, then starts or stops the location client, the compass and the button image to match.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListMapView;

final class LocateToggleTask
	implements Runnable
{
	private LocateToggleListener toggle;

	LocateToggleTask(LocateToggleListener toggle)
	{
		this.toggle = toggle;
	}

	@Override
	public final void run()
	{
		// The flag is flipped first, and both branches read the new value.
		CListMapView.setLocating(this.toggle.map, !CListMapView.isLocating(this.toggle.map));
		if (CListMapView.isLocating(this.toggle.map))
		{
			// The client is started only if it is idle; the option setup and a new location
			// request happen on every switch-on.
			if (!CListMapView.getLocationClient(this.toggle.map).isStarted())
			{
				CListMapView.getLocationClient(this.toggle.map).start();
			}
			CListMapView.initLocationOption(this.toggle.map);
			CListMapView.getLocationClient(this.toggle.map).requestLocation();
			CListMapView.getLocationOverlay(this.toggle.map).enableCompass();
			CListMapView.getLocateButton(this.toggle.map).setBackgroundResource(R.drawable.locate_on);
		}
		else
		{
			// A stop is only issued to a running client, so repeated taps never stop it twice.
			if (CListMapView.getLocationClient(this.toggle.map).isStarted())
			{
				CListMapView.getLocationClient(this.toggle.map).stop();
			}
			CListMapView.getLocationOverlay(this.toggle.map).disableCompass();
			CListMapView.getLocateButton(this.toggle.map).setBackgroundResource(R.drawable.locate_off);
		}
	}
}
