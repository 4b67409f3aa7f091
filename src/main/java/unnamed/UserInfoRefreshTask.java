/*
 * Fetches user info on its worker thread and, on a success status, posts a UserInfoUpdateTask to
 * the view's handler. A failed status is dropped, and an exception only prints its stack trace.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopUserInfoView;

final class UserInfoRefreshTask
  implements Runnable
{
  final UserInfoActivityResultListener listener;

  UserInfoRefreshTask(UserInfoActivityResultListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      ServerResponse response = ServerApi.fetchUserInfo(WeShopUserInfoView.getActivity(this.listener.view));
      if (response.result.success)
        WeShopUserInfoView.getHandler(this.listener.view).post(new UserInfoUpdateTask(this, response));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
