/* Stand-in for the WeChat share SDK's message request: the fields the client fills. */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
	public static final class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
