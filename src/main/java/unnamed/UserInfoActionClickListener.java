/*
 * Dispatches a bare ActionItem whose actionType is the stored code. The code is first recorded as
 * the view's current action so UserInfoActivityResultListener can branch on it when the launched
 * screen returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopUserInfoView;

public final class UserInfoActionClickListener
  implements View.OnClickListener
{
  private int actionCode;
  private WeShopUserInfoView view;

  public UserInfoActionClickListener(WeShopUserInfoView view, int actionCode)
  {
    this.view = view;
    this.actionCode = actionCode;
  }

  @Override
  public final void onClick(View v)
  {
    ActionItem item = new ActionItem();
    item.actionType = this.actionCode;
    WeShopUserInfoView.setCurrentAction(this.view, this.actionCode);
    ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), item, null);
  }
}
