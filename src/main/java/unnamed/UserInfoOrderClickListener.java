/*
 * Opens the order list. It records 232 as the current action, so UserInfoActivityResultListener
 * reloads orders on return, and runs an ActionRequestTask with action id 232 and parameter
 * FilterType=6.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopUserInfoView;

public final class UserInfoOrderClickListener
  implements View.OnClickListener
{
  private WeShopUserInfoView view;

  public UserInfoOrderClickListener(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem item = new ActionItem();
    item.actionId = 232;
    WeShopUserInfoView.setCurrentAction(this.view, 232);
    item.actionParam = "FilterType=6";
    new ActionRequestTask(WeShopUserInfoView.getActivity(this.view), item, 1, null, null, null).execute();
  }
}
