/*
 * Replaces a page's JavaScript alert with a native dialog showing the alert message and a close
 * button, built on the application context; only the proxy client is handed to the superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.MyWebChromeClient;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundDetailView;

public final class DetailJsAlertClient  extends MyWebChromeClient{
	
	public DetailJsAlertClient(WeShopAroundDetailView view,WebChromeClient clientProxy) {
		super(clientProxy);
	}
	
	 @ Override
	    public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	    {
	        AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.appContext)
	        .setTitle(R.string.dialog_info_title)
	        .setMessage(message)
	        .setNegativeButton(R.string.dialog_close,
	        		new JsAlertCancelListener(this));
	        builder.setCancelable(true);
	        builder.create();
	        builder.show();
	        // result.cancel() answers the page at once, before the user closes the dialog, and
	        // returning true tells the WebView the alert was handled so it shows none of its own.
	        result.cancel();
	        return true;
	    }
}
