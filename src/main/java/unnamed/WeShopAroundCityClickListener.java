package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundCityClickListener
  implements AdapterView.OnItemClickListener
{
  private WeShopAroundView aroundView;
  
  public WeShopAroundCityClickListener(WeShopAroundView aroundView)
  {
    this.aroundView = aroundView;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Choosing a city restarts at page 1 with an empty list. The current keyword is kept and
    // sent with the new city.
    WeShopAroundView.setSelectedCity(this.aroundView, (CityEntry)WeShopAroundView.getCities(this.aroundView).get(position));
    WeShopAroundView.getCityDialog().dismiss();
    WeShopAroundView.setPageIndex(this.aroundView, 1);
    WeShopAroundView.clearShops(this.aroundView);
    WeShopAroundView.getCityText(this.aroundView).setText(WeShopAroundView.getSelectedCity(this.aroundView).name);
    new Thread(WeShopAroundView.getLoadRunnable(this.aroundView)).start();
  }
}
