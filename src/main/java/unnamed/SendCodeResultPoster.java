package unnamed;

import cn.zhui.client3244229.view.WeShopLoginView;

/**
 * Runs on the login view's handler to show the server's error for a failed code request.
 */
final class SendCodeResultPoster
  implements Runnable
{
  private SendCodeRequestTask parent;
  private ActionResult result;

  SendCodeResultPoster(SendCodeRequestTask paramSendCodeRequestTask, ActionResult paramApiResult)
  {
    this.parent = paramSendCodeRequestTask;
    this.result = paramApiResult;
  }

  @Override
  public final void run()
  {
    WeShopLoginView.showError(this.parent.listener.loginView, WeShopLoginView.getActivity(this.parent.listener.loginView), this.result.message);
  }
}
