/*
 * Fetches one page of around shops for the selected city's id, the current keyword and page index,
 * and stores the response on the view. When the response succeeds with pageInfo, the page count
 * and city name are copied at once. notifyLoaded runs after any fetch that does not throw. A
 * thrown exception is printed, the refreshing flag is cleared and the server-error toast is shown
 * through ActionDispatcher.
 */
package unnamed;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundLoadRunnable
  implements Runnable
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundLoadRunnable(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  @Override
  public final void run()
  {
    // Set before the fetch. The refresh runnable clears it only on success, the catch below on a
    // failed fetch.
    WeShopAroundView.setRefreshing(this.aroundView, true);
    try
    {
      // The two branches differ only in the city id: the selected city's id, or 0 when no city has
      // been chosen.
      if (WeShopAroundView.getSelectedCity(this.aroundView) != null)
      {
         BaseActivity activity = WeShopAroundView.getActivity(this.aroundView);
         String url = WeShopAroundView.getSearchRequest(this.aroundView).url;
        int id = WeShopAroundView.getSelectedCity(this.aroundView).id;
         String keyword = WeShopAroundView.getKeyword(this.aroundView);
        int pageIndex = WeShopAroundView.getPageIndex(this.aroundView);
        // The response is stored on the view so the later WeShopAroundRefreshRunnable reads the
        // same object.
        WeShopAroundView.setResponse(this.aroundView, ServerApi.fetchAroundShops(activity, id, keyword, pageIndex, 10));
      }
      else
      {
        BaseActivity activity = WeShopAroundView.getActivity(this.aroundView);
        String url = WeShopAroundView.getSearchRequest(this.aroundView).url;
        int id = 0;
        String keyword = WeShopAroundView.getKeyword(this.aroundView);
        int pageIndex = WeShopAroundView.getPageIndex(this.aroundView);
        WeShopAroundView.setResponse(this.aroundView, ServerApi.fetchAroundShops(activity, id, keyword, pageIndex, 10));
      }
      // Without pageInfo the refresh runnable keeps the old page count and city name.
      if (WeShopAroundView.getAroundResponse(this.aroundView).result.success && WeShopAroundView.getAroundResponse(this.aroundView).pageInfo != null)
      {
        WeShopAroundView.setPageCount(this.aroundView, WeShopAroundView.getAroundResponse(this.aroundView).pageInfo.count);
        WeShopAroundView.setCityName(this.aroundView, WeShopAroundView.getAroundResponse(this.aroundView).pageInfo.cityName);
      }
      // This also runs for a response whose success is false, as long as the fetch itself did not
      // throw.
      WeShopAroundView.notifyLoaded(this.aroundView);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The flag is cleared here because the path through notifyLoaded is skipped after an
      // exception.
      WeShopAroundView.setRefreshing(this.aroundView, false);
      ActionDispatcher.showMessage(WeShopAroundView.getActivity(this.aroundView), WeShopAroundView.getActivity(this.aroundView).getString(R.string.toast_server_error), null);
    }
  }
}
