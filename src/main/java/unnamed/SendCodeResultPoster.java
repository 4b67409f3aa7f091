/*
 * SendCodeRequestTask posts this to the login view's handler when the code request fails. It
 * passes the server's message and the view's activity to the login view's showError.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopLoginView;

final class SendCodeResultPoster
  implements Runnable
{
  private SendCodeRequestTask parent;
  private ActionResult result;

  SendCodeResultPoster(SendCodeRequestTask parent, ActionResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showError(this.parent.listener.loginView, WeShopLoginView.getActivity(this.parent.listener.loginView), this.result.message);
  }
}
