/*
 * One grid row's items, left then right; ShopHomeAdapter accepts a null second.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopShopHomeView;

public final class ShopItemPair
{
  public ShopItemPair(WeShopShopHomeView homeView)
  {
  }

  public ContactItem first;
  public ContactItem second;
}
