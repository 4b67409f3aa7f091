package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class TabZeroClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public TabZeroClickListener(WeShopDetailPageView paramWeShopDetailPageView)
  {
    this.detailView = paramWeShopDetailPageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.detailView.setTab(0);
  }
}
