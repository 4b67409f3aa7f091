package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.view.WeShopAroundDetailView;

public final class WeShopDownloadListener
  implements DownloadListener
{
  public WeShopDownloadListener(WeShopAroundDetailView aroundDetailView)
  {
    
  }
  
  /**
   * Asks for confirmation before any download. Only the URL reaches the confirm listener; the
   * other parameters and the constructor's view are not used.
   */
  @Override
  public final void onDownloadStart(final String imgUrl, String userAgent, String contentDisposition, String mimeType, long contentLength)
  {
	    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.appContext).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmClickListener(this, imgUrl));
	    DownloadCancelClickListener cancelListener = new DownloadCancelClickListener(this);
	    builder.setNegativeButton(2131165222, cancelListener).show();
  }
}
