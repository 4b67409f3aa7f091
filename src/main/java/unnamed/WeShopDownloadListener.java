/*
 * Asks for confirmation in an alert dialog when the WebView starts a download. The dialog is built
 * on the application context. OK hands the download URL to DownloadConfirmClickListener, and
 * Cancel goes to DownloadCancelClickListener. The user agent, content disposition, MIME type and
 * length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundDetailView;

public final class WeShopDownloadListener
  implements DownloadListener
{
  public WeShopDownloadListener(WeShopAroundDetailView aroundDetailView)
  {
    
  }
  
  @Override
  public final void onDownloadStart(final String imgUrl, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
	    // The URL is final so it can be handed to the confirm listener built here.
	    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.appContext).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(R.string.dialog_msg_confirmdownload).setPositiveButton(R.string.dialog_btn_ok, new DownloadConfirmClickListener(this, imgUrl));
	    DownloadCancelClickListener cancelListener = new DownloadCancelClickListener(this);
	    builder.setNegativeButton(R.string.dialog_btn_cancel, cancelListener).show();
  }
}
