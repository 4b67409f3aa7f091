/*
 * Pauses the map view returned by CListMapView.getMapView when pause is called.
 */
package unnamed;

import cn.zhui.client3244229.view.CListMapView;

public class MapViewPauseHelper {
    public MapViewPauseHelper(CListMapView cListMapView) {
    }

    public void pause() {
        CListMapView.getMapView().onPause();
    }
}
