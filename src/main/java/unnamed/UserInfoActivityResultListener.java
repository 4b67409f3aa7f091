package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopUserInfoView;

public final class UserInfoActivityResultListener
  implements ActivityResultCallback
{
  final WeShopUserInfoView view;

  public UserInfoActivityResultListener(WeShopUserInfoView paramWeShopUserInfoView)
  {
    this.view = paramWeShopUserInfoView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only results for request code 60234 are handled. All others are ignored.
    if (paramInt1 == 60234)
    {
      // Returning with 10099 and isFromUserInfo set also closes this activity.
      if ((paramInt2 == 10099) && (paramIntent != null) && (paramIntent.getBooleanExtra("isFromUserInfo", false)))
        WeShopUserInfoView.getActivity(this.view).finish();
      if (WeShopUserInfoView.getCurrentAction(this.view) == 232)
        WeShopUserInfoView.refreshOrders(this.view);
      // 200009 reloads user info on a new thread. UserInfoRefreshTask posts the UI change back
      // through the view's handler.
      if (WeShopUserInfoView.getCurrentAction(this.view) == 200009)
        new Thread(new UserInfoRefreshTask(this)).start();
    }
  }
}
