/*
 * Shows a long toast made of the page_load_error string, ": " and the WebView's error description.
 * WeShopDetailWebViewClient posts it to the detail view's handler from onReceivedError.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundDetailView;

final class WeShopDetailErrorToast implements Runnable
{
  private WeShopDetailWebViewClient client;
  private String message;
  
  WeShopDetailErrorToast(WeShopDetailWebViewClient client, String message)
  {
    this.client = client;
    this.message = message;
  }
  
  @Override
  @TargetApi(Build.VERSION_CODES.FROYO)
public final void run()
  {
    // The context comes from the detail view held by the client, so the toast needs no context of
    // its own.
    Toast.makeText(WeShopAroundDetailView.getContext(this.client.detailView), WeShopAroundDetailView.getContext(this.client.detailView).getString(R.string.page_load_error) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
