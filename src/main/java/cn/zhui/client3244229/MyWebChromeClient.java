package cn.zhui.client3244229;

import android.webkit.WebChromeClient;

/** Placeholder for issue 11's MyWebChromeClient: a chrome client made over another one. */
public class MyWebChromeClient extends WebChromeClient {
	public MyWebChromeClient(WebChromeClient clientProxy) {
	}
}
