/*
 * Switches the detail page to tab 0 on any click, ignoring which view was clicked; the page's
 * setTab does the actual switching.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class TabZeroClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public TabZeroClickListener(WeShopDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View view)
  {
    this.detailView.setTab(0);
  }
}
