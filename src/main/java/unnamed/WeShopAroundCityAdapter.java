/*
 * Supplies the rows of a city list, one TextView with the CityEntry name per entry in the list
 * passed to the constructor, held by reference. Rows are inflated from weshop_around_city_item and
 * tagged with a WeShopAroundCityViewHolder that keeps the name view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAroundView;

import java.util.ArrayList;

public final class WeShopAroundCityAdapter extends BaseAdapter
{
  private WeShopAroundView aroundView;
  private ArrayList cities;
  private LayoutInflater inflater;
  
  @Override
  public final Object getItem(int position)
  {
    return this.cities.get(position);
  }
  
  public WeShopAroundCityAdapter(WeShopAroundView aroundView, BaseActivity activity, ArrayList cities)
  {
    this.aroundView = aroundView;
    // The new list is overwritten at once by the argument, so the field refers to the caller's
    // list.
    this.cities = new ArrayList();
    this.cities = cities;
    // The inflater is taken from the activity passed in and kept for every later row.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }
  
  @Override
  public final int getCount()
  {
    return this.cities.size();
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position is used as the id, matching the order of the cities list.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    WeShopAroundCityViewHolder cityViewHolder;
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof WeShopAroundViewHolder)))
    {
      convertView = this.inflater.inflate(R.layout.weshop_around_city_item, null);
      cityViewHolder = new WeShopAroundCityViewHolder(this.aroundView);
      cityViewHolder.cityText = ((TextView)convertView.findViewById(R.id.around_city_name));
      convertView.setTag(cityViewHolder);
    }
    else
    {
      cityViewHolder = (WeShopAroundCityViewHolder)convertView.getTag();
    }

    CityEntry cityInfo = (CityEntry)this.cities.get(position);
    // A null entry leaves the row's text as it was after inflation or its last use.
    if (cityInfo != null) {
      cityViewHolder.cityText.setText(cityInfo.name);
    }
    return convertView;
  }
}
