/*
 * Opens the shop stored in MyApplication.shopId by dispatching an action with id 20, type 10, and
 * that shop id as sourceId. When shopId is null or empty, it shows the no-shop toast and
 * dispatches nothing. ProfileSecondClickListener does the same with altShopId.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopLoginView;

public final class ProfileFirstClickListener
  implements View.OnClickListener
{
  private WeShopLoginView loginView;

  public ProfileFirstClickListener(WeShopLoginView loginView)
  {
    this.loginView = loginView;
  }

  @Override
  public final void onClick(View view)
  {
    if ((MyApplication.shopId == null) || (MyApplication.shopId.equals("")))
    {
      Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.login_no_shop), Toast.LENGTH_SHORT).show();
      return;
    }
    ActionItem item = new ActionItem();
    item.actionId = 20;
    item.actionType = 10;
    item.sourceId = MyApplication.shopId;
    ActionDispatcher.dispatch(WeShopLoginView.getActivity(this.loginView), item, null);
  }
}
