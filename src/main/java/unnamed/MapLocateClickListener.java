package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListGMapView;

/**
 * Posts the locate toggle to the map view when the locate button is clicked.
 */
public final class MapLocateClickListener implements View.OnClickListener {
    final CListGMapView mapView;

    public MapLocateClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final void onClick(View v) {
        // Posting defers the toggle to the map container's message queue instead of running it
        // inside the click.
        mapView.mapContainer.post(new MapLocateRunnable(this));
    }
}
