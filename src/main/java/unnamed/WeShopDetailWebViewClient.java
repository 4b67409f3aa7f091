/*
 * Controls page loading in the detail view's WebView. Load errors become a toast posted to the
 * view's handler, and a finished page turns network images on and syncs cookies. Every SSL error
 * cancels the load. Each URL to load is first parsed into a UrlAction. Redirect URLs of one fixed
 * host are offered to one installed package. Pass-through actions let the WebView load the page,
 * and the rest are kept by the app, with action groups parsed again by group id.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3244229.view.WeShopAroundDetailView;

import java.util.Iterator;
import java.util.List;

public final class WeShopDetailWebViewClient
  extends WebViewClient
{
  final WeShopAroundDetailView detailView;
  
  public WeShopDetailWebViewClient(WeShopAroundDetailView aroundDetailView)
  {
    this.detailView = aroundDetailView;
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    WeShopAroundDetailView.getHandler(this.detailView).post(new WeShopDetailErrorToast(this, description));
  }
  
  @Override
  public final void onPageFinished(WebView view, String url)
  {
    // Network images are turned back on only once the page has finished.
    view.getSettings().setBlockNetworkImage(false);
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // True keeps the URL from the WebView; only pass-through actions and the redirect case return
    // false.
    boolean handled = true;
    // parseUrlAction runs for every URL, including the redirect case below, before any other check.
    UrlAction urlAction = ServerApi.parseUrlAction(WeShopAroundDetailView.getContext(this.detailView), url);
    // Open Taobao ad redirects in the Taobao app when it is installed
    if (url.startsWith("http://redirect.simba.taobao.com"))
    {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      // The activities that can view the URL are searched for the one package name. The intent is
      // limited to that package before it is started.
      List activities = WeShopAroundDetailView.getContext(this.detailView).getPackageManager().queryIntentActivities(intent, 0);
      Iterator iterator = activities.iterator();
      while (iterator.hasNext())
      {
    	  ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
        if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
        {
          intent.setPackage(resolveInfo.activityInfo.packageName);
          WeShopAroundDetailView.getContext(this.detailView).startActivity(intent);
          return false;
        }
      }
      // Both exits return false, so the WebView also loads the redirect URL, whether or not an app
      // was started.
      return false;
    }
    
    if (urlAction.passThrough) {
    	super.shouldOverrideUrlLoading(view, url);
    	handled = false;
    } else if (urlAction.type == UrlActionType.ACTIONGROUP)
    {
      // The action value must parse as an int, or NumberFormatException leaves this callback.
      int groupId = Integer.parseInt(urlAction.value);
      // Builds a new URL from the group id, for example value 12 gives "actionitems:12", and runs
      // it through parseUrlAction.
      ServerApi.parseUrlAction(WeShopAroundDetailView.getContext(this.detailView), "actionitems:" + groupId);
    }
    
    return handled;
  }
  
  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Cancelling stops the load for any SSL error; nothing here ever calls proceed.
    handler.cancel();
  }
}
