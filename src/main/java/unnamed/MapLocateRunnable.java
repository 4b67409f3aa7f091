/*
 * Runs on the map container's queue after MapLocateClickListener posts it. It reads and then flips
 * the view's locating flag, so each run reverses the one before, keeping the my-location layer,
 * the compass and the button's image in step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * Toggles the my-location layer of the map. When it is switched on, either
 * opens the location settings or moves the camera to the last known location.
 */
final class MapLocateRunnable implements Runnable {
    
    private MapLocateClickListener listener;

    MapLocateRunnable(MapLocateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Locating was on, so the layer, compass and button image are all switched off together.
        if (CListGMapView.isLocating(listener.mapView)) {
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.locate_off);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(false);
            CListGMapView.setLocating(listener.mapView, false);
        } else {
            CListGMapView.getMap(listener.mapView).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.locate_on);
            CListGMapView.getMap(listener.mapView).getUiSettings().setCompassEnabled(true);
            CListGMapView.setLocating(listener.mapView, true);
            
            // With location services off, the settings screen is opened and the camera is not
            // moved; the layer and the locating flag stay on.
            if (!CListGMapView.isLocationEnabled((Context) listener.mapView)) {
                Intent sIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                listener.mapView.startActivity(sIntent);
            } else {
                // Without an API client, or before it is connected, no last location can be read
                // and the camera stays where it is.
                if ((CListGMapView.getApiClient(listener.mapView) != null)) {
                    if (CListGMapView.getApiClient(listener.mapView).isConnected()) {
                        // No location may be known yet right after location is switched on.
                        Location lastLocation = CListGMapView.getApiClient(listener.mapView).getLastLocation();
                        if (lastLocation != null) {
                            // Centres on the last known position at zoom level 14.
                            CListGMapView.getMap(listener.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(lastLocation.getLatitude(), 
                                            lastLocation.getLongitude()), 14));
                        }
                    }
                }
            }
        }
    }
}
