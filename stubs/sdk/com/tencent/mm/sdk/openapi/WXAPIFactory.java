/* Stand-in for the WeChat share SDK's factory: gives a local IWXAPI for the app id. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI(appId);
	}
}
