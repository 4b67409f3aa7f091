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

  CityItemTouchListener(CityListAdapter paramCityListAdapter, int paramInt)
  {
    this.adapter = paramCityListAdapter;
    this.position = paramInt;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // ACTION_DOWN paints the pressed colour and ACTION_MOVE leaves it. Any other action,
    // such as up or cancel, restores the normal colour.
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.city_item_pressed));
    }
    else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE)
    {
      // The restored colours mirror CityListAdapter: highlighted leading rows by level, and white
      // for the rest.
      switch (WeShopSelectCityView.getLevel(this.adapter.view))
      {
      default:
        paramView.setBackgroundColor(Color.WHITE);
        break;
      case 2:
        if (this.position == 0)
          paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected)));
        else if (this.position == 1)
          paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected).replace("#ff", "#7f")));
        else
          paramView.setBackgroundColor(Color.WHITE);
        break;
      case 1:
        if (this.position == 0)
          paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_item_selected)));
        else
          paramView.setBackgroundColor(Color.WHITE);
        break;
      }
    }
    return false;
  }
}
