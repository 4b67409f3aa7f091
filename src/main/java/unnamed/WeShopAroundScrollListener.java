/*
 * Reacts to scrolls of the around view's list. While the scroller's state is above 0 it hides the
 * search cursor, and restores the hint if the box is empty. When the last row becomes visible and
 * more pages remain, it loads the next page on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundScrollListener
  implements ScrollCallback
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundScrollListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  @Override
  public final void onScroll(int firstVisible, int visibleCount, int totalCount)
  {
    ServerApi.logDebug("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScroller(this.aroundView).getScrollState());
    if (WeShopAroundView.getScroller(this.aroundView).getScrollState() > 0)
    {
      WeShopAroundView.getSearchEdit(this.aroundView).setCursorVisible(false);
      if (WeShopAroundView.getSearchEdit(this.aroundView).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchEdit(this.aroundView).setHint(R.string.around_search_hint);
        WeShopAroundView.getSearchHint(this.aroundView).setVisibility(View.VISIBLE);
      }
    }
    // The rows must fill more than the screen and the last row must be visible. For example, first
    // 12, visible 8 and total 20 matches. Storing firstVisible stops repeated triggers at that
    // same position.
    if ((visibleCount < totalCount) && (firstVisible + visibleCount == totalCount) && (firstVisible != WeShopAroundView.getLastPosition(this.aroundView)))
    {
      WeShopAroundView.setLastPosition(this.aroundView, firstVisible);
      // A load starts only while the page index is below the page count and no load is running.
      // The loading flag is set before prepareLoad and the thread start.
      if ((WeShopAroundView.getPageIndex(this.aroundView) < WeShopAroundView.getPageCount(this.aroundView)) && (!WeShopAroundView.isLoading(this.aroundView)))
      {
        WeShopAroundView.setLoading(this.aroundView, true);
        WeShopAroundView.prepareLoad(this.aroundView);
        new Thread(WeShopAroundView.getLoadRunnable(this.aroundView)).start();
      }
    }
  }
}
