/*
 * Builds one list row per ShopInfo in the list passed to the constructor. That list is held by
 * reference, so the shops that WeShopAroundRefreshRunnable appends to it appear after
 * notifyDataSetChanged. Each row is inflated once, with its views cached in a
 * WeShopAroundViewHolder stored as the view tag. It is then filled with the shop's image, name,
 * opening hours, distance and discount label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopAroundView;

import java.util.ArrayList;

public final class WeShopAroundAdapter extends BaseListAdapter
{
  private WeShopAroundView aroundView;
  /**
   * This initial empty list is replaced by the constructor's argument before any row is built.
   */
  private ArrayList shops = new ArrayList();
  private BaseActivity activity;
  private LayoutInflater inflater;
  
  @Override
  public final Object getItem(int position)
  {
    return this.shops.get(position);
  }
  
  WeShopAroundAdapter(WeShopAroundView aroundView, BaseActivity activity, ListConfig config, ArrayList shops, ListView listView)
  {
    super(activity, config, shops);
    this.aroundView = aroundView;
    this.activity = activity;
    this.shops = shops;
    // The inflater is looked up once through the activity's "layout_inflater" system service and
    // reused for every row.
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
  }
  
  @Override
  public final int getCount()
  {
    return this.shops.size();
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The row position doubles as the item id, so ids follow list order rather than shop identity.
    return position;
  }
  
  @Override
  protected final View getItemView(int position, View convertView, ViewGroup parent)
  {
    WeShopAroundViewHolder aroundViewHolder;
    // A row is inflated when there is nothing to reuse or when its tag is not a
    // WeShopAroundViewHolder. A reused row keeps the holder and its looked-up views.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof WeShopAroundViewHolder)))
    {
      convertView = this.inflater.inflate(R.layout.weshop_around_item, null);
      aroundViewHolder = new WeShopAroundViewHolder(this.aroundView);
      aroundViewHolder.shopImage = ((RoundImageView)convertView.findViewById(R.id.around_shop_image));
      aroundViewHolder.discountText = ((TextView)convertView.findViewById(R.id.around_shop_discount));
      aroundViewHolder.nameText = ((TextView)convertView.findViewById(R.id.around_shop_name));
      aroundViewHolder.hoursText = ((TextView)convertView.findViewById(R.id.around_shop_hours));
      aroundViewHolder.distanceText = ((TextView)convertView.findViewById(R.id.around_shop_distance));
      convertView.setTag(aroundViewHolder);
    }
    else
    {
      aroundViewHolder = (WeShopAroundViewHolder)convertView.getTag();
    }

    ShopInfo shopInfo = (ShopInfo)this.shops.get(position);
    // A null entry returns the row without setting any of its fields.
    if (shopInfo != null)
    {
      // An empty image URL, name or distance leaves that view unchanged. Hours always get text,
      // with a fixed fallback when the field is empty.
      if (!shopInfo.imageUrl.equals("")) {
        this.activity.imageLoader.loadImage(this.activity, shopInfo.imageUrl, aroundViewHolder.shopImage, 70, 70, "", 0);
      }
      if (!shopInfo.name.equals("")) {
        aroundViewHolder.nameText.setText(shopInfo.name);
      }
      if (!shopInfo.openHours.equals("")) {
        aroundViewHolder.hoursText.setText("营业时间: " + shopInfo.openHours);
      } else {
        aroundViewHolder.hoursText.setText("营业时间: 暂无");
      }
      if (!shopInfo.distance.equals("")) {
        aroundViewHolder.distanceText.setText(shopInfo.distance);
      }
      // Only discount type 1 shows a label (again, on a row recycled from another type). Any other
      // type hides it as INVISIBLE, which keeps its space.
      switch (shopInfo.discountType)
      {
      case 1:
        aroundViewHolder.discountText.setText("折");
        // The label colour comes from the around view's resources, not the activity's.
        aroundViewHolder.discountText.setBackgroundColor(this.aroundView.getResources().getColor(R.color.shop_detail_sale_color));
        aroundViewHolder.discountText.setVisibility(View.VISIBLE);
        break;
      default:
        aroundViewHolder.discountText.setVisibility(View.INVISIBLE);
      }
    }
    return convertView;
  }
}
