/* Stand-in for the WeChat share SDK's web page object: the link that is shared. */
package com.tencent.mm.sdk.openapi;

public final class WXWebpageObject {
	public String webpageUrl;
}
