/*
 * Stand-in for the Baidu map SDK's manager, which has Baidu's server check the app's map key. No
 * such server can be had and the project holds no key, so, as a licence check's stand-in, it
 * always refuses: the listener is told so (code 0, the one it takes for a refusal) once the caller
 * is done. The map stand-ins work on regardless, as nothing reads the refusal.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(final MKGeneralListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onGetPermissionState(0);
			}
		});
		return true;
	}
}
