/*
 * Adapts a list of CityEntry rows for the city picker. getView reuses a CityViewHolder kept in
 * each row's tag and sets the name. It also attaches a fresh touch listener and click listener for
 * the row's position and colours the row by the view's level. The leading rows count as chosen
 * parents: one at level 1, two at level 2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  /**
   * Shared with CityItemClickListener and CityLoadTask, which look up the tapped entry by
   * position. The constructor replaces this empty list with the caller's list reference.
   */
  public ArrayList cities = new ArrayList();
  final WeShopSelectCityView view;

  public CityListAdapter(WeShopSelectCityView paramWeShopSelectCityView, Context paramContext, ArrayList paramArrayList)
  {
    this.view = paramWeShopSelectCityView;
    this.cities = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.cities.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.cities.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  // The leading rows stand for the already chosen parent levels and are highlighted.
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CityEntry localCityEntry = (CityEntry)this.cities.get(paramInt);
    if (localCityEntry != null)
    {
      CityViewHolder localObject;
      // Only views carrying this adapter's CityViewHolder tag are reused; anything else is
      // inflated afresh.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CityViewHolder)))
      {
        localObject = (CityViewHolder)paramView.getTag();
      }
      else
      {
        localObject = new CityViewHolder(this, (byte)0);
        paramView = this.inflater.inflate(R.layout.city_list_item, null);
        localObject.nameText = ((TextView)paramView.findViewById(R.id.city_name));
        paramView.setTag(localObject);
      }
      // An empty name leaves the text view as it was.
      if (!localCityEntry.name.equals(""))
        localObject.nameText.setText(localCityEntry.name);
      // Listeners are rebuilt on every bind because a recycled view may now stand for another
      // position.
      paramView.setOnTouchListener(new CityItemTouchListener(this, paramInt));
      switch (WeShopSelectCityView.getLevel(this.view))
      {
      case 1:
        if (paramInt == 0)
          paramView.setBackgroundResource(R.color.city_item_selected);
        else
          paramView.setBackgroundResource(R.color.city_item_bg);
        break;
      // Row 1 uses the selected colour with its alpha swapped. A string starting with #ff (opaque
      // in #AARRGGBB) becomes #7f…, about half opacity; any other string is passed on unchanged.
      case 2:
        if (paramInt == 0)
          paramView.setBackgroundResource(R.color.city_item_selected);
        else if (paramInt == 1)
          paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_item_selected).replace("#ff", "#7f")));
        else
          paramView.setBackgroundResource(R.color.city_item_bg);
        break;
      // Level 0, or any level other than 1 and 2, shows every row plain.
      default:
        paramView.setBackgroundResource(R.color.city_item_bg);
        break;
      }
      paramView.setOnClickListener(new CityItemClickListener(this, paramInt));
    }
    return paramView;
  }
}
