/* Stand-in for the Baidu map SDK's listener for its network and key (permission) state. */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
