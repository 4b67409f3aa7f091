/*
 * Steers the module page's web view. mailto, geo and tel links open through the system. Other
 * links go through ServerApi.parseUrlAction, which either lets the WebView load them or consumes
 * them. Loads that hit an SSL certificate error are cancelled. When a page finishes, image loading
 * is turned back on, the view is shown, the page's loading flag is cleared and cookies are synced.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3244229.view.ModulePageView;

/**
 * 
 * 重写shouldOverrideUrlLoading方法，使mailto/geo/tel链接交给系统处理，其余链接按解析结果处理。
 * 重写onReceivedSslError()方法，证书错误时取消加载。
 * 
 */
public final class ModulePageWebViewClient extends WebViewClient {

	private ModulePageView view;

	public ModulePageWebViewClient(ModulePageView data) {
		this.view = data;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ServerApi.logDebug("ZhuiDebug", "onPageStarted:" + url);
	}

	/**
	 * 证书校验失败时不继续加载
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ServerApi.logDebug("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Unblocking network images and turning on automatic loading here lets any images held
		// back during the load appear.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		// 显示WebView
		view.setVisibility(View.VISIBLE);
		// 标记加载结束
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 类型判断
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ModulePageView.getActivity(this.view).startActivity(intent);
			return true;
		}
		// url分析
		UrlAction urlAction = ServerApi.parseUrlAction(ModulePageView.getActivity(this.view), url);
		// Returning false lets the WebView load a pass-through URL itself; every other parsed URL
		// returns true, so the WebView does not navigate.
		if (urlAction.passThrough) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		else if (urlAction.type == UrlActionType.ACTIONGROUP) {
			// For an action group the value is parsed as an integer id and rewritten as an
			// actionitems: URL fed back to the parser; a non-numeric value throws
			// NumberFormatException.
			int id = Integer.parseInt(urlAction.value);
			//传递actionId 调用相应函数
			ServerApi.parseUrlAction(ModulePageView.getActivity(this.view), "actionitems:" + id);
		}
		return true;
	}
}
