package unnamed;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopUserInfoView;

/**
 * Fetches order counts on a worker thread. A successful status posts the counts through the view's
 * handler; a failed status or an exception shows an error.
 */
public final class OrderCountLoader
  implements Runnable
{
  final WeShopUserInfoView view;

  public OrderCountLoader(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopUserInfoView.getActivity(this.view);
      // The URL is the base URL, a fixed path, the configured suffix, "?" and the shared query
      // parameters.
      String str = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/wsordernumber." + UrlConfig.fileExtension + "?" + UrlConfig.getCommonParams(localBaseActivity);
      OrderCountResponse localOrderCountResponse = new OrderCountResponse(HttpClient.request(localBaseActivity, str, 0, true, false));
      if (localOrderCountResponse.status.success)
      {
        WeShopUserInfoView.getHandler(this.view).post(new OrderCountUpdater(this, localOrderCountResponse));
        return;
      }
      // On a failed status no counts are posted, and the server's message is shown instead.
      WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), localOrderCountResponse.status.message);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), WeShopUserInfoView.getActivity(this.view).getString(R.string.toast_server_error));
    }
  }
}
