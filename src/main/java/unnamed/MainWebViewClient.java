/*
 * Web view client for the main page: it turns link taps into app actions and, when a page
 * finishes, swaps the loading and home views for the header and the web view. Links are parsed by
 * ServerApi.parseUrlAction: ACTION links index the page data's actions list, ACTIONGROUP links
 * look up a group by its id, and any other link loads in the web view only when it is marked
 * passThrough.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

public final class MainWebViewClient extends WebViewClient {
	private main activity;

	public MainWebViewClient(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
		ServerApi.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
		// A page with any SSL error is not loaded.
		sslErrorHandler.cancel();
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		ServerApi.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(webView, url);
		// From here on, images are unblocked and loaded automatically, the page is marked ready
		// and the loading flag is cleared.
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.ll_loading).setVisibility(View.GONE);
		this.activity.findViewById(R.id.ll_home).setVisibility(View.GONE);
		this.activity.findViewById(R.id.headerview).setVisibility(View.VISIBLE);
		this.activity.findViewById(R.id.wv_main).setVisibility(View.VISIBLE);
		main.setPageReady(true);
		main.setLoading(this.activity, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		ServerApi.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
		UrlAction urlAction = ServerApi.parseUrlAction(this.activity, url);
		if (urlAction.type == UrlActionType.ACTION) {
			// An index past the end of the actions list is ignored. Example: the value "3" with
			// five actions dispatches actions.get(3), while "7" does nothing.
			if (main.getPageData(this.activity).actions.size() > Integer.parseInt(urlAction.value)) {
				ActionItem actionItem = (ActionItem) main.getPageData(this.activity).actions.get(Integer.parseInt(urlAction.value));
				ActionDispatcher.dispatch(this.activity, actionItem, null);
			}
		} else if (urlAction.type == UrlActionType.ACTIONGROUP) {
			int groupId = Integer.parseInt(urlAction.value);
			boolean found = false;
			// The loop does not stop at a match, and every branch sets matched to true, so any
			// group with the id counts as found, even an empty one. Example: a group with three
			// items dispatches its first item with an InnerItem for the whole group.
			for (int i = 0; i < main.getPageData(this.activity).groups.size(); i++) {
				if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).id == groupId) {
					boolean matched;
					if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.size() > 1) {
						InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getPageData(this.activity).groups.get(i), null);
						ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.get(0), innerItem);
						matched = true;
					} else if (((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.size() == 1) {
						ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(i)).items.get(0), null);
						matched = true;
					} else {
						matched = true;
					}
					found = matched;
				}
			}
			// When no group has the id, the id is passed back to parseUrlAction as an
			// "actionitems:" URL.
			if (!found) {
				ServerApi.parseUrlAction(this.activity, "actionitems:" + groupId);
			}
		} else if (!urlAction.passThrough) {
			return true;
		} else {
			super.shouldOverrideUrlLoading(webView, url);
			return false;
		}
		// Returning true stops the web view from loading the URL, since the action has already
		// been handled.
		return true;
	}
}
