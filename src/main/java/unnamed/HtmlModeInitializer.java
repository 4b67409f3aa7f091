/*
 * A Runnable that sets up the HTML-mode screen once its views exist. It resets the page state to
 * the configured start URL, hands the toolbar and tab views to the activity, and either attaches
 * listeners to the toolbar buttons or hides them. It then configures the WebView and finally loads
 * the start URL. Every listener and client created here gets this initializer, through which it
 * reaches the activity; settings are applied before loadUrl so the first page already runs under
 * them.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3244229.HtmlModeActivity;
import cn.zhui.client3244229.JavascriptInterface;
import cn.zhui.client3244229.R;

final class HtmlModeInitializer implements Runnable {
    /**
     * Both fields point to the same host object passed to the constructor.
     */
    final HtmlModeHost activity, host;

    HtmlModeInitializer(HtmlModeHost activity) {
        this.activity = this.host = activity;
    }

    @Override
    public final void run() {
        // Clearing currentPage and resetting url to config.startUrl makes each run begin from the
        // start page.
        this.activity.htmlActivity.currentPage = "";
        this.activity.htmlActivity.url = this.activity.htmlActivity.config.startUrl;
        HtmlModeActivity.setWebViewLayout(this.activity.htmlActivity, (LinearLayout) this.activity.htmlActivity.findViewById(R.id.webviewlayout));
        HtmlModeActivity.setTabBar(this.activity.htmlActivity, (ImageView) this.activity.htmlActivity.findViewById(R.id.tabbar));
        HtmlModeActivity.setTabBarLayout(this.activity.htmlActivity, (ImageView) this.activity.htmlActivity.findViewById(R.id.tabbarlayout));
        HtmlModeActivity.setFirstButton(this.activity.htmlActivity, (ImageView) this.activity.htmlActivity.findViewById(R.id.firstbutton));
        HtmlModeActivity.setMiddleButton(this.activity.htmlActivity, (ImageView) this.activity.htmlActivity.findViewById(R.id.middlebutton));
        HtmlModeActivity.setLastButton(this.activity.htmlActivity, (ImageView) this.activity.htmlActivity.findViewById(R.id.lastbutton));
        HtmlModeActivity.setButtonLayout(this.activity.htmlActivity, (ImageView) this.activity.htmlActivity.findViewById(R.id.buttonlayout));
        // The view returned by getHiddenView is hidden whatever the toolbar setting.
        HtmlModeActivity.getHiddenView(this.activity.htmlActivity).setVisibility(View.GONE);
        // With showToolbar on, the exit, forward, back, alternate exit and slide buttons get
        // listeners; with it off, the alternate exit, slide and extra buttons are hidden and no
        // button listeners are set here.
        if (this.activity.htmlActivity.config.showToolbar) {
            HtmlModeActivity.getExitButton(this.activity.htmlActivity).setOnClickListener(new HtmlModeExitPrompt(this));
            HtmlModeActivity.getForwardButton(this.activity.htmlActivity).setOnClickListener(new HtmlModeForwardListener(this));
            HtmlModeActivity.getBackButton(this.activity.htmlActivity).setOnClickListener(new HtmlModeBackListener(this));
            HtmlModeActivity.getExitAltButton(this.activity.htmlActivity).setOnClickListener(new HtmlModeExitPromptAlt(this));
            HtmlModeActivity.getExitAltButton(this.activity.htmlActivity).setOnTouchListener(new HtmlTouchListener(this));
            HtmlModeActivity.getSlideButton(this.activity.htmlActivity).setOnTouchListener(new HtmlSlidingTouchListener(this));
        } else {
            HtmlModeActivity.getExitAltButton(this.activity.htmlActivity).setVisibility(View.GONE);
            HtmlModeActivity.getSlideButton(this.activity.htmlActivity).setVisibility(View.GONE);
            HtmlModeActivity.getExtraButton(this.activity.htmlActivity).setVisibility(View.GONE);
        }
        this.activity.htmlActivity.webView = (WebView) this.activity.htmlActivity.findViewById(R.id.webview);
        // JavaScript is enabled while form data and passwords are not saved; database and DOM
        // storage are turned on further down for page scripts.
        this.activity.htmlActivity.webView.getSettings().setJavaScriptEnabled(true);
        this.activity.htmlActivity.webView.getSettings().setSaveFormData(false);
        this.activity.htmlActivity.webView.getSettings().setSavePassword(false);
        this.activity.htmlActivity.webView.getSettings().setSupportZoom(false);
        this.activity.htmlActivity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.activity.htmlActivity.webView.requestFocus(View.FOCUS_DOWN);
        this.activity.htmlActivity.webView.getSettings().setDatabaseEnabled(true);
        this.activity.htmlActivity.webView.getSettings().setDomStorageEnabled(true);
        // The default WebChromeClient is wrapped in FileChooserChromeClient together with this
        // initializer.
        this.activity.htmlActivity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        this.activity.htmlActivity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
        this.activity.htmlActivity.webView.setDownloadListener(new HtmlModeDownloadListener(this));
        this.activity.htmlActivity.webView.getSettings().setSupportMultipleWindows(false);
        this.activity.htmlActivity.webView.getSettings().setUseWideViewPort(true);
        this.activity.htmlActivity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.activity.htmlActivity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes a JavascriptInterface bound to the HTML activity to page scripts under the name
        // given here.
        this.activity.htmlActivity.webView.addJavascriptInterface(new JavascriptInterface(this.activity.htmlActivity), "zhuievent");
        this.activity.htmlActivity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
        // Network image loading is blocked just before the load, so the first page starts without
        // fetching remote images.
        this.activity.htmlActivity.webView.getSettings().setBlockNetworkImage(true);
        this.activity.htmlActivity.webView.loadUrl(this.activity.htmlActivity.url);
        // The start URL is logged under the AppDebug tag after the load is requested.
        ServerApi.logDebug("AppDebug", this.activity.htmlActivity.url);
    }
}
