package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopSelectCityView;

public final class CitySelectActivityResultListener
  implements ActivityResultCallback
{
  private WeShopSelectCityView view;

  public CitySelectActivityResultListener(WeShopSelectCityView paramWeShopSelectCityView)
  {
    this.view = paramWeShopSelectCityView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // A deeper level that finished with 10000 passes its data up unchanged. 10001 closes this
    // level too, so the chain unwinds.
    if ((paramInt1 == 60234) && (paramInt2 == 10000))
    {
      WeShopSelectCityView.getActivity(this.view).setResult(10000, paramIntent);
      WeShopSelectCityView.getActivity(this.view).finish();
    }
    else if ((paramInt1 == 60234) && (paramInt2 == 10001))
    {
      WeShopSelectCityView.getActivity(this.view).finish();
    }
  }
}
