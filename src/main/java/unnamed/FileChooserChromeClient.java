/*
 * Chrome client for the HTML mode screen that answers page file pickers with a system chooser and
 * page alerts with a native dialog. Each openFileChooser stores the page's callback on the
 * activity and launches a GET_CONTENT chooser. The alert path shows a dialog whose close button is
 * handled by JsAlertOkListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3244229.HtmlModeActivity;
import cn.zhui.client3244229.MyWebChromeClient;
import cn.zhui.client3244229.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeInitializer host;

    FileChooserChromeClient(HtmlModeInitializer htmlModeInitializer, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.host = htmlModeInitializer;
    }

    /**
     * The result comes back under REQUEST_FILE. The stored callback is always replaced, and only
     * images are offered.
     */
    @Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(this.host.host.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.host.host.activity.startActivityForResult(Intent.createChooser(intent, this.host.host.activity.getString(R.string.file_browser)), HtmlModeActivity.REQUEST_FILE);
    }

    /**
     * Same as the three-argument form: the stored callback is replaced and only images are
     * offered.
     */
    @Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        HtmlModeActivity.setUploadCallback(this.host.host.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.host.host.activity.startActivityForResult(Intent.createChooser(intent, this.host.host.activity.getString(R.string.file_browser)), HtmlModeActivity.REQUEST_FILE);
    }

    /**
     * The one-argument form starts a chooser only when no callback is pending, so a second call
     * while one is open is ignored. It offers any file type under a different chooser title.
     */
    @Override
    public final void openFileChooser(ValueCallback valueCallback) {
        if (HtmlModeActivity.getUploadCallback(this.host.host.activity) == null) {
            HtmlModeActivity.setUploadCallback(this.host.host.activity, valueCallback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.host.host.activity.startActivityForResult(Intent.createChooser(intent, this.host.host.activity.getString(R.string.file_browser3)), HtmlModeActivity.REQUEST_FILE);
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.host.host.activity);
        builder.setTitle(R.string.app_name).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertOkListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The result is cancelled at once, so the page's script goes on without waiting for the
        // dialog to close. Returning true stops the web view from showing its own alert.
        jsResult.cancel();
        return true;
    }
}
