/*
 * Runs on a worker thread started by CityItemClickListener and asks the server for the children of
 * the tapped city's id. If there are children, it opens BaseActivity one level deeper for a result
 * and passes the child list led by the chain of chosen parents. Otherwise it shows a dialog. The
 * progress dialog shown by the click is dismissed on every path, including an exception, which
 * also shows a server-error message.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask
  implements Runnable
{
  private CityItemClickListener clickListener;

  CityLoadTask(CityItemClickListener paramCityItemClickListener)
  {
    this.clickListener = paramCityItemClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      CityListResponse localCityListResponse = ServerApi.loadCityList(WeShopSelectCityView.getActivity(this.clickListener.adapter.view), ((CityEntry)this.clickListener.adapter.cities.get(this.clickListener.position)).id);
      // A failed status shows the server's message. A city with no deeper level shows a fixed
      // message. Both dialogs are shown on the main thread.
      if (!localCityListResponse.result.success)
      {
        WeShopSelectCityView.showDialog(this.clickListener.adapter.view, new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickListener.adapter.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(localCityListResponse.result.message).setNeutralButton(R.string.dialog_close, new CityLoadErrorListener(this)));
      }
      else if (localCityListResponse.hasData)
      {
        // Push, prepend, snapshot and pop must stay in this order. E.g. with chain [A] and a tap
        // on B, the chain becomes [A, B] and children [c1, c2] become [A, B, c1, c2]. The level
        // becomes 2, preCity gets its own copy [A, B], and the pop restores this screen's chain to
        // [A].
        WeShopSelectCityView.getPreviousCities(this.clickListener.adapter.view).add(this.clickListener.adapter.cities.get(this.clickListener.position));
        Intent localIntent = new Intent(WeShopSelectCityView.getActivity(this.clickListener.adapter.view), BaseActivity.class);
        Bundle localBundle = new Bundle();
        localCityListResponse.cities.addAll(0, WeShopSelectCityView.getPreviousCities(this.clickListener.adapter.view));
        localBundle.putSerializable("cityListInfo", localCityListResponse);
        localBundle.putInt("level", 1 + WeShopSelectCityView.getLevel(this.clickListener.adapter.view));
        localBundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreviousCities(this.clickListener.adapter.view).clone());
        // Without this pop, returning to this screen would leave the tapped city in its chain.
        WeShopSelectCityView.getPreviousCities(this.clickListener.adapter.view).remove(-1 + WeShopSelectCityView.getPreviousCities(this.clickListener.adapter.view).size());
        localIntent.putExtras(localBundle);
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionId = 200005;
        localIntent.putExtra("ActionItem", localActionItem);
        // Request code 60234 is the one CitySelectActivityResultListener answers.
        WeShopSelectCityView.getActivity(this.clickListener.adapter.view).startActivityForResult(localIntent, 60234);
      }
      else
      {
        WeShopSelectCityView.showDialog(this.clickListener.adapter.view, new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.clickListener.adapter.view)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(R.string.city_no_next_level).setNeutralButton(R.string.dialog_close, new CityNotFoundListener(this)));
      }
      // Reached after either dialog is queued or the deeper screen is started.
      WeShopSelectCityView.getProgressDialog(this.clickListener.adapter.view).dismiss();
    }
    catch (Exception localException)
    {
      WeShopSelectCityView.getProgressDialog(this.clickListener.adapter.view).dismiss();
      localException.printStackTrace();
      ActionDispatcher.showMessage(WeShopSelectCityView.getActivity(this.clickListener.adapter.view), WeShopSelectCityView.getActivity(this.clickListener.adapter.view).getString(R.string.toast_server_error), null);
    }
  }
}
