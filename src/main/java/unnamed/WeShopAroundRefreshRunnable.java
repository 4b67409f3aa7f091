/*
 * Applies the stored around-shops response to the list. On success it copies the page count and
 * city name, then appends the response's shops to the shared shop list. It attaches a new
 * WeShopAroundAdapter on first use, or notifies the existing one. Finally it passes the response's
 * extra to the activity's showList and clears the refreshing flag. Otherwise it shows the
 * response's message as an error, and the refreshing flag is not changed.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundRefreshRunnable
  implements Runnable
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundRefreshRunnable(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  @Override
  public final void run()
  {
    // The logged size is the count before this page's shops are added.
    ServerApi.logDebug("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.aroundView).size());
    if (WeShopAroundView.getAroundResponse(this.aroundView).result.success)
    {
      if (WeShopAroundView.getAroundResponse(this.aroundView).pageInfo != null)
      {
        WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getAroundResponse(this.aroundView).pageInfo.count);
        WeShopAroundView.setCityName(this.aroundView, WeShopAroundView.getAroundResponse(this.aroundView).pageInfo.cityName);
      }
      // Shops are appended here on the UI thread, just before the list hears of them; callers clear
      // the list first when starting over.
      if ((WeShopAroundView.getAroundResponse(this.aroundView) != null) && (WeShopAroundView.getAroundResponse(this.aroundView).shops.size() > 0)) {
        for (int i = 0; i < WeShopAroundView.getAroundResponse(this.aroundView).shops.size(); i++) {
          WeShopAroundView.getShops(this.aroundView).add(WeShopAroundView.getAroundResponse(this.aroundView).shops.get(i));
        }
      }
      // The adapter is built once over the shared shop list, with the scroller as its list config,
      // and set on the list view. Later pages only need notifyDataSetChanged.
      if (WeShopAroundView.getAdapter(this.aroundView) == null)
      {
        WeShopAroundView.setAdapter(this.aroundView, new WeShopAroundAdapter(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getScroller(this.aroundView), WeShopAroundView.getShops(this.aroundView), WeShopAroundView.getListView(this.aroundView)));
        WeShopAroundView.getListView(this.aroundView).setAdapter(WeShopAroundView.getAdapter(this.aroundView));
      }
      else
      {
        WeShopAroundView.getAdapter(this.aroundView).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(this.aroundView).showList(WeShopAroundView.getAroundResponse(this.aroundView).extra);
      WeShopAroundView.setRefreshing(this.aroundView, false);
      // The return keeps a successful response from reaching the error message below.
      return;
    }
    WeShopAroundView.showError(this.aroundView, WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getAroundResponse(this.aroundView).result.message);
  }
}
