/*
 * Chrome client that forwards page load progress to the viewer's window progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3244229.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // Web progress runs from 0 to 100 and the activity's progress from 0 to 10000, so 50
        // becomes 5000.
        this.activity.setProgress(i * 100);
    }
}
