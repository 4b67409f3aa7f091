/*
 * Starts a phone login. It hides the soft keyboard using the code field's window token, then runs
 * LoginRequestTask on a new thread, which reads both input fields itself.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopLoginView;

public final class PhoneLoginClickListener
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public PhoneLoginClickListener(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  @Override
  public final void onClick(View view)
  {
    WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
    new Thread(new LoginRequestTask(this)).start();
  }
}
