/*
 * Opens the shop stored in MyApplication.altShopId by dispatching an action with id 20, type 10,
 * and that id as sourceId, the same action ProfileFirstClickListener builds from shopId. A null or
 * empty altShopId shows the no-shop toast and returns before any action is built.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopLoginView;

public final class ProfileSecondClickListener
  implements View.OnClickListener
{
  private WeShopLoginView loginView;

  public ProfileSecondClickListener(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  @Override
  public final void onClick(View view)
  {
    if ((MyApplication.altShopId == null) || (MyApplication.altShopId.equals("")))
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.login_no_shop), Toast.LENGTH_SHORT).show();
      return;
    }
    ActionItem item = new ActionItem();
    item.actionId = 20;
    item.actionType = 10;
    item.sourceId = MyApplication.altShopId;
    ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), item, null);
  }
}
