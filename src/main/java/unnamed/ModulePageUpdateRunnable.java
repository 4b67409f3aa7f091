/*
 * Renders loaded page data in one of two modes. Non-empty html is shown in the web view and the
 * content layout is hidden. Otherwise the native layout is shown with an optional background
 * color, an optional background image and the action items. In both modes completeRefresh runs at
 * the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.ModulePageView;

/**
 * 更新页面内容
 */
public final class ModulePageUpdateRunnable implements Runnable {
	
	private ModulePageView view;
	
	public ModulePageUpdateRunnable(ModulePageView view) {
		this.view = view;
	}
	
	public final void run() {
		// 更新内容
		if (!ModulePageView.getPageData(view).html.equals("")) {
			ModulePageView.getContentLayout(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);
			// The html loads against the base URL from UrlConfig so that relative links and assets
			// in it resolve.
			ModulePageView.getWebView(view).loadDataWithBaseURL(
					UrlConfig.getBaseUrl(
							ModulePageView.getActivity(view),
							""),
			ModulePageView.getPageData(view).html, "text/html","utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);
			// A background color of 0 means none, so the layout keeps its own background.
			if (ModulePageView.getPageData(view).backgroundColor != 0)
				ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getPageData(view).backgroundColor);
			if(ModulePageView.getPageData(view).backgroundImage != null && !ModulePageView.getPageData(view).backgroundImage.equals(""))
				new ImageLoadTask(ModulePageView.getActivity(view), 
						ModulePageView.getContentLayout(view), 
						ModulePageView.getPageData(view).backgroundImage).execute();
			// Draw action items
			ModulePageView.getActionPanel(view).drawItems(ModulePageView.getPageData(view),
					ModulePageView.getActivity(view));
			// Only the native branch clears the loading flag here; in web mode
			// ModulePageWebViewClient clears it when the page finishes.
			ModulePageView.setLoading(view, false);
		}
		ModulePageView.completeRefresh(view);
	}
}
