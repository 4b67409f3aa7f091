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

  public OrderCountLoader(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopUserInfoView.getActivity(this.view);
      // The URL is the base URL, a fixed path, the configured suffix, "?" and the shared query
      // parameters.
      String url = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/wsordernumber." + UrlConfig.fileExtension + "?" + UrlConfig.getCommonParams(activity);
      OrderCountResponse response = new OrderCountResponse(HttpClient.request(activity, url, 0, true, false));
      if (response.status.success)
      {
        WeShopUserInfoView.getHandler(this.view).post(new OrderCountUpdater(this, response));
        return;
      }
      // On a failed status no counts are posted, and the server's message is shown instead.
      WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), response.status.message);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view), WeShopUserInfoView.getActivity(this.view).getString(R.string.toast_server_error));
    }
  }
}
