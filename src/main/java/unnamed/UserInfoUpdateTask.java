/*
 * Applies a refreshed ServerResponse on the view's handler thread and stores its shopInfo in the
 * view, even when null. If that info has a group, it shows the group layout and passes the group
 * and its items to showGroup. Otherwise it hides the layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopUserInfoView;

final class UserInfoUpdateTask
  implements Runnable
{
  private UserInfoRefreshTask loader;
  private ServerResponse response;

  UserInfoUpdateTask(UserInfoRefreshTask loader, ServerResponse response)
  {
    this.loader = loader;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopUserInfoView.setShopInfo(this.loader.listener.view, this.response.shopInfo);
    if ((WeShopUserInfoView.getShopInfo(this.loader.listener.view) != null) && (WeShopUserInfoView.getShopInfo(this.loader.listener.view).group != null))
    {
      WeShopUserInfoView.getGroupLayout(this.loader.listener.view).setVisibility(View.VISIBLE);
      this.loader.listener.view.showGroup(WeShopUserInfoView.getShopInfo(this.loader.listener.view).group, WeShopUserInfoView.getShopInfo(this.loader.listener.view).group.items);
      return;
    }
    WeShopUserInfoView.getGroupLayout(this.loader.listener.view).setVisibility(View.GONE);
  }
}
