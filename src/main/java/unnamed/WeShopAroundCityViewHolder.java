/*
 * Caches the city name TextView of one city row, set by WeShopAroundCityAdapter right after
 * inflation.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundCityViewHolder
{
  TextView cityText;

  public WeShopAroundCityViewHolder(WeShopAroundView aroundView)
  {
    
  }
}
