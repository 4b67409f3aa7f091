/*
 * Reacts to screens returning with request 60234. Result 10099 with the isFromUserInfo flag closes
 * the activity, and the checks still run after it. The recorded current action then picks a
 * follow-up: 232 reloads orders and 200009 refreshes user info on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopUserInfoView;

public final class UserInfoActivityResultListener
  implements ActivityResultCallback
{
  final WeShopUserInfoView view;

  public UserInfoActivityResultListener(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (requestCode == 60234)
    {
      if ((resultCode == 10099) && (data != null) && (data.getBooleanExtra("isFromUserInfo", false)))
        WeShopUserInfoView.getActivity(this.view).finish();
      if (WeShopUserInfoView.getCurrentAction(this.view) == 232)
        WeShopUserInfoView.refreshOrders(this.view);
      if (WeShopUserInfoView.getCurrentAction(this.view) == 200009)
        new Thread(new UserInfoRefreshTask(this)).start();
    }
  }
}
