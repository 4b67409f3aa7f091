/*
 * Dispatches, on tap, the action of the first contact item in the group's detail list to the
 * user-info activity; an empty list makes get(0) throw IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopUserInfoView;

public final class OrderItemClickListener
  implements View.OnClickListener
{
  private ShopGroup entry;
  private WeShopUserInfoView view;

  public OrderItemClickListener(WeShopUserInfoView view, ShopGroup entry)
  {
    this.view = view;
    this.entry = entry;
  }

  @Override
  public final void onClick(View clickedView)
  {
    ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.view), ((ContactItem)this.entry.detail.items.get(0)).actionItem, null);
  }
}
