/*
 * Web client for the image viewer that shows each load error as a long toast: the load-error text
 * followed by the web view's description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3244229.ImageViewerActivity;
import cn.zhui.client3244229.R;

public final class ViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, this.activity.getString(R.string.error_loaderror) + ": " + description, Toast.LENGTH_LONG).show();
    }

    /**
     * Page completion only defers to the base client; nothing else reacts here.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }
}
