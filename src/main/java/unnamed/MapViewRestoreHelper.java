/*
 * Passes a saved Bundle to onRestoreInstanceState of the map view obtained from
 * CListMapView.getMapView.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3244229.view.CListMapView;

public class MapViewRestoreHelper {
    public MapViewRestoreHelper(CListMapView cListMapView) {
    }

    public void restoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
