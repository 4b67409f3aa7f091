package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopLoginView;

/**
 * Hides the keyboard for the code field, then logs in on a worker thread.
 */
public final class LoginClickListener2
  implements View.OnClickListener
{
  final WeShopLoginView loginView;

  public LoginClickListener2(WeShopLoginView paramWeShopLoginView)
  {
    this.loginView = paramWeShopLoginView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopLoginView.getInputManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
    new Thread(new LoginRequestTask(this)).start();
  }
}
