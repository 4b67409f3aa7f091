/*
 * Lets WeShopShopHomeView.loadShopHome run as a Runnable, on whatever thread or handler executes
 * it.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopShopHomeView;

public final class ShopHomeLoadTask
  implements Runnable
{
  private WeShopShopHomeView view;

  public ShopHomeLoadTask(WeShopShopHomeView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    WeShopShopHomeView.loadShopHome(this.view);
  }
}
