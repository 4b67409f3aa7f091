/*
 * Handles a button with two roles chosen by the page's folded state. While the detail section is
 * folded, a click unfolds it: the container is made visible, the arrow is turned 180 degrees, and
 * ExpandAnimationTask starts with the container's current height and 15. Otherwise the click sends
 * a logged-in user to the order page for the chosen SKU and quantity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class DetailToggleListener
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public DetailToggleListener(WeShopDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View view)
  {
    if (WeShopDetailPageView.isDetailFolded(this.detailView))
    {
      WeShopDetailPageView.getDetailContainer(this.detailView).setVisibility(View.VISIBLE);
      // setRotation is only available from API 11, so older devices skip the arrow turn.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        WeShopDetailPageView.getToggleArrow(this.detailView).setRotation(180.0F);
      new ExpandAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getDetailContainer(this.detailView).getHeight())), Integer.valueOf(15) });
    }
    else if (CommonUtils.checkLoginOrRedirect(WeShopDetailPageView.getActivity(this.detailView)))
    {
      // Open the order page for the selected SKU and quantity
      String url = WeShopDetailPageView.getProductInfo(this.detailView).url + "&SkuID=" + WeShopDetailPageView.getSkuId(this.detailView) + "&BuyCount=" + WeShopDetailPageView.getBuyCounter(this.detailView).getCount();
      ActionItem item = new ActionItem();
      item.actionType = 230;
      item.actionParam = url;
      ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.detailView), item, null);
    }
  }
}
