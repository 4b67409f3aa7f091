package unnamed;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopLoginView;

/**
 * Requests a login code for the entered phone on a worker thread.
 */
final class SendCodeRequestTask
  implements Runnable
{
  final SendCodeClickListener listener;

  SendCodeRequestTask(SendCodeClickListener paramSendCodeClickListener)
  {
    this.listener = paramSendCodeClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.listener.loginView);
      String str1 = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
      // The phone text goes into the query string as typed; common parameters are appended last.
      String str2 = ApiConfig.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConfig.pageSuffix + "?phone=" + str1 + ApiConfig.getCommonParams(localBaseActivity);
      ApiResult localApiResult = new ApiResult(HttpClient.request(localBaseActivity, str2, 0, true, false).getString("StatusInfo"));
      // Only a failure is posted to the UI; a successful send shows nothing further.
      if (!localApiResult.success)
        WeShopLoginView.getHandler(this.listener.loginView).post(new SendCodeResultPoster(this, localApiResult));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
