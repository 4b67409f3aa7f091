/*
 * Caches the image, discount, name, hours and distance views of one shop row. WeShopAroundAdapter
 * fills it once at inflation and keeps it in the row's tag.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopAroundView;

public final class WeShopAroundViewHolder
{
  RoundImageView shopImage;
  TextView discountText;
  TextView nameText;
  TextView hoursText;
  TextView distanceText;
  
  public WeShopAroundViewHolder(WeShopAroundView aroundView)
  {
    
  }
}
