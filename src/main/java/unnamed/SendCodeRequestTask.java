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
      String str2 = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlConfig.fileExtension + "?phone=" + str1 + UrlConfig.getCommonParams(localBaseActivity);
      ActionResult localActionResult = new ActionResult(HttpClient.request(localBaseActivity, str2, 0, true, false).getJSONObject("StatusInfo"));
      // Only a failure is posted to the UI; a successful send shows nothing further.
      if (!localActionResult.success)
        WeShopLoginView.getHandler(this.listener.loginView).post(new SendCodeResultPoster(this, localActionResult));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
