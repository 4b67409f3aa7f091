/*
 * Sends the phone-and-code login on the thread PhoneLoginClickListener starts, then hands the
 * outcome back through the login view's handler. On success it stores the token and the logged-in
 * flag in MyApplication's static fields before posting LoginSuccessPoster, so both are set by the
 * time that poster runs. Otherwise it posts LoginFailurePoster with the result.
 */
package unnamed;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestTask
  implements Runnable
{
  final PhoneLoginClickListener listener;

  LoginRequestTask(PhoneLoginClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.listener.loginView);
      String phone = WeShopLoginView.getPhoneInput(this.listener.loginView).getText().toString();
      String code = WeShopLoginView.getCodeInput(this.listener.loginView).getText().toString();
      // Both inputs are URL-encoded as UTF-8 so characters such as & or + cannot break the query,
      // and the common parameters are appended last.
      String url = UrlConfig.getBaseUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginByPhone." + UrlConfig.fileExtension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + UrlConfig.getCommonParams(localBaseActivity);
      // LoginResult is built from the request's reply and supplies the status checked here and the
      // token stored below.
      LoginResult localLoginResult = new LoginResult(HttpClient.request(localBaseActivity, url, 0, true, false));
      if (localLoginResult.status.success)
      {
        MyApplication.userToken = localLoginResult.token;
        MyApplication.isLoggedIn = true;
        WeShopLoginView.getHandler(this.listener.loginView).post(new LoginSuccessPoster(this, localLoginResult));
        return;
      }
      WeShopLoginView.getHandler(this.listener.loginView).post(new LoginFailurePoster(this, localLoginResult));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ActionDispatcher.showMessage(WeShopLoginView.getActivity(this.listener.loginView), WeShopLoginView.getActivity(this.listener.loginView).getString(R.string.toast_server_error), null);
    }
  }
}
