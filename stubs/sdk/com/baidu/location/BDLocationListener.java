/* Stand-in for the Baidu location SDK's listener: told of each fix the location client gets. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
