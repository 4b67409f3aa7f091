/*
 * Stand-in for the WeChat share SDK's API handle (the real SDK hands the request to the WeChat
 * app, which this machine does not have). It keeps each request it is given, so that the share
 * call can be seen to arrive.
 */
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
	public final String appId;
	public final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

	IWXAPI(String appId) {
		this.appId = appId;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		sent.add(req);
		return true;
	}
}
