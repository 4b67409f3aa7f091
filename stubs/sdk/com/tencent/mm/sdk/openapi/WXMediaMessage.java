/* Stand-in for the WeChat share SDK's media message: a web page with title, text and thumbnail. */
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
	public final WXWebpageObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
