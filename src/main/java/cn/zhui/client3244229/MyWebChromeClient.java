package cn.zhui.client3244229;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome client for its web pages. A page's file chooser comes to openFileChooser, in
 * the form that subclasses override; here it picks nothing.
 */
public class MyWebChromeClient extends WebChromeClient {
	public MyWebChromeClient(WebChromeClient clientProxy) {
	}

	public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
		valueCallback.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback valueCallback, String acceptType) {
		valueCallback.onReceiveValue(null);
	}

	public void openFileChooser(ValueCallback valueCallback) {
		valueCallback.onReceiveValue(null);
	}

	/** The web view's chooser call: the one chosen file, or none, goes back to the page. */
	@Override
	public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
		String[] types = params.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri uri) {
				filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
			}
		}, types.length > 0 ? types[0] : "", "");
		return true;
	}
}
