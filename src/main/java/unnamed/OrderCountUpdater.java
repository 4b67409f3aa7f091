/*
 * Posted by OrderCountLoader through the user-info view's handler after a successful load, so the
 * view changes run on that handler's thread. It hides the loading view, then applies the same rule
 * to five badge text views, one per count field of the OrderCountResponse.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopUserInfoView;

final class OrderCountUpdater
  implements Runnable
{
  private OrderCountLoader loader;
  private OrderCountResponse response;

  OrderCountUpdater(OrderCountLoader loader, OrderCountResponse response)
  {
    this.loader = loader;
    this.response = response;
  }

  // Shows each order count badge only when its count is positive.
  @Override
  public final void run()
  {
    // The loading view is hidden first, whatever the counts.
    WeShopUserInfoView.getLoadingView(this.loader.view).setVisibility(View.GONE);
    // A count of 3 shows the badge with text "3". A count of 0 or below hides it, which also
    // clears a badge an earlier update had shown.
    if (this.response.firstCount > 0)
    {
      WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(View.VISIBLE);
      // Concatenating with "" makes a String; TextView.setText(int) would take the number as a
      // resource id.
      WeShopUserInfoView.getFirstCountView(this.loader.view).setText("" + this.response.firstCount);
    }
    else
    {
      WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.response.secondCount > 0)
    {
      WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getSecondCountView(this.loader.view).setText("" + this.response.secondCount);
    }
    else
    {
      WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.response.thirdCount > 0)
    {
      WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getThirdCountView(this.loader.view).setText("" + this.response.thirdCount);
    }
    else
    {
      WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.response.fourthCount > 0)
    {
      WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getFourthCountView(this.loader.view).setText("" + this.response.fourthCount);
    }
    else
    {
      WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(View.GONE);
    }
    if (this.response.fifthCount > 0)
    {
      WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(View.VISIBLE);
      WeShopUserInfoView.getFifthCountView(this.loader.view).setText("" + this.response.fifthCount);
    }
    else
    {
      WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(View.GONE);
    }
  }
}
