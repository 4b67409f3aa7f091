/*
 * Handles a tap on a city row. A row at or past the current level either starts a background load
 * of the next level, or at level 2 returns the chosen chain to the caller with result 10000. A row
 * below the level, one of the highlighted parents, closes the screen. The level, the chain and the
 * progress dialog all come from the owning WeShopSelectCityView through the adapter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3244229.view.WeShopSelectCityView;

final class CityItemClickListener
  implements View.OnClickListener
{
  final CityListAdapter adapter;
  final int position;

  CityItemClickListener(CityListAdapter paramCityListAdapter, int paramInt)
  {
    this.adapter = paramCityListAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
    if (this.position >= WeShopSelectCityView.getLevel(this.adapter.view))
    {
      // Levels 0 and 1 load one level deeper; from level 2 up the tap is a final pick.
      if (WeShopSelectCityView.getLevel(this.adapter.view) < 2)
      {
        new Thread(new CityLoadTask(this)).start();
        return;
      }
      else
      {
        // The chain gains the picked city before it is packed, so with two parents the caller gets
        // three entries.
        WeShopSelectCityView.getPreviousCities(this.adapter.view).add(this.adapter.cities.get(this.position));
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreviousCities(this.adapter.view));
        localIntent.putExtras(localBundle);
        WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, localIntent);
        WeShopSelectCityView.getActivity(this.adapter.view).finish();
      }
    }
    else if (this.position == 1)
    {
      WeShopSelectCityView.getActivity(this.adapter.view).finish();
    }
    else if (this.position == 0)
    {
      // At level 2, result 10001 makes CitySelectActivityResultListener in the screen below close
      // as well.
      if (WeShopSelectCityView.getLevel(this.adapter.view) == 2)
        WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
      WeShopSelectCityView.getActivity(this.adapter.view).finish();
    }
    // A started load keeps this up until CityLoadTask dismisses it when done; every other path
    // dismisses it here.
    WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
  }
}
