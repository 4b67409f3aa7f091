/*
 * Opens the detail of a tapped shop. It runs a ShopDetailTask with a new ActionItem of type 281
 * and the id of the ShopInfo at the tapped position in the view's shop list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundItemClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundItemClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = 281;
    new ShopDetailTask(WeShopAroundView.getActivity(this.aroundView), actionItem, 1, ((ShopInfo)WeShopAroundView.getShops(this.aroundView).get(position)).id, null, null, null).execute();
  }
}
