/*
 * Asks the server to send a login code to the entered phone number, running on the thread
 * SendCodeClickListener starts. Only the StatusInfo object of the JSON reply is read. A successful
 * status posts nothing, while a failed one posts SendCodeResultPoster to show the server's
 * message. An exception prints its trace and shows the generic server-error message.
 */
package unnamed;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopLoginView;

import java.net.URLEncoder;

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
      String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
      // The phone text goes into the query string URL-encoded; common parameters are appended last.
      String url = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlConfig.fileExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + UrlConfig.getCommonParams(localBaseActivity);
      // getJSONObject throws when StatusInfo is missing, and that lands in the catch below as a
      // server error.
      ActionResult localActionResult = new ActionResult(HttpClient.request(localBaseActivity, url, 0, true, false).getJSONObject("StatusInfo"));
      if (!localActionResult.success)
        WeShopLoginView.getHandler(this.listener.loginView).post(new SendCodeResultPoster(this, localActionResult));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ActionDispatcher.showMessage(WeShopLoginView.getActivity(this.listener.loginView), WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.toast_server_error), null);
    }
  }
}
