/*
 * Map SDK callback that logs network and permission errors and shows the data-error toast. A
 * network error always shows the toast. A permission state of 0 shows the toast and clears the
 * application's permissionGranted flag, while other codes are only logged.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int iError) {
        ServerApi.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.error_getdata), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        ServerApi.log("MyGeneralListener", "onGetPermissionState error is " + iError);
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.error_getdata), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
