package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps pages in web mode. Images, held back while a page loads, are let in once it has finished,
 * and the page becomes the current one.
 */
final class HtmlModeWebViewClient extends WebViewClient {
	private final HtmlModeInitializer initializer;

	HtmlModeWebViewClient(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		webView.getSettings().setBlockNetworkImage(false);
		this.initializer.host.activity.currentPage = url;
	}
}
