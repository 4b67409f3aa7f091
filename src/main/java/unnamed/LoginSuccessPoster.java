/*
 * LoginRequestTask posts this after a successful login, once the token is already stored. It shows
 * the server's message in a short toast and then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.view.WeShopLoginView;

final class LoginSuccessPoster
  implements Runnable
{
  private LoginRequestTask parent;
  private LoginResult result;

  LoginSuccessPoster(LoginRequestTask parent, LoginResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.listener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
    WeShopLoginView.getActivity(this.parent.listener.loginView).finish();
  }
}
