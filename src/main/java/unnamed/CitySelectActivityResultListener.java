/*
 * Relays the outcome of a deeper city screen started with request 60234. Result 10000 passes the
 * picked chain on to this screen's caller and closes it, and 10001 just closes it. Any other code
 * or request is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopSelectCityView;

public final class CitySelectActivityResultListener
  implements ActivityResultCallback
{
  private WeShopSelectCityView view;

  public CitySelectActivityResultListener(WeShopSelectCityView selectCityView)
  {
    this.view = selectCityView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
      WeShopSelectCityView.getActivity(this.view).finish();
    }
    else if ((requestCode == 60234) && (resultCode == 10001))
    {
      WeShopSelectCityView.getActivity(this.view).finish();
    }
  }
}
