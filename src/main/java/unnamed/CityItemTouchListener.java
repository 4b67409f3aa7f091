package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopSelectCityView;

/**
 * Gives pressed feedback. It returns false so the click listener still receives the tap.
 */
final class CityItemTouchListener
  implements View.OnTouchListener
{
  private CityListAdapter adapter;
  private int position;

  CityItemTouchListener(CityListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // ACTION_DOWN paints the pressed colour and ACTION_MOVE leaves it. Any other action,
    // such as up or cancel, restores the normal colour.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      view.setBackgroundColor(view.getResources().getColor(R.color.city_item_pressed));
    }
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
    {
      // The restored colours mirror CityListAdapter: highlighted leading rows by level, and white
      // for the rest.
      switch (WeShopSelectCityView.getLevel(this.adapter.view))
      {
      default:
        view.setBackgroundColor(Color.WHITE);
        break;
      case 2:
        if (this.position == 0)
          view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected)));
        else if (this.position == 1)
          view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected).replace("#ff", "#7f")));
        else
          view.setBackgroundColor(Color.WHITE);
        break;
      case 1:
        if (this.position == 0)
          view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected)));
        else
          view.setBackgroundColor(Color.WHITE);
        break;
      }
    }
    return false;
  }
}
