/*
 * Plain holder for the views of one cart row. It holds checkbox and icon images, left and right
 * layouts, and count, name, price, status, total, unit and remark text views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopCartView;

public final class WeShopCartItemHolder
{
  ImageView checkBox;
  LinearLayout leftLayout;
  LinearLayout rightLayout;
  ImageView iconView;
  
  TextView countText;
  
  TextView nameText;
  
  TextView priceText;
  
  TextView statusText;
  
  TextView totalText;
  
  TextView unitText;
  
  TextView remarkText;
  
  WeShopCartItemHolder(WeShopCartView weShopCartView)
  {
    
  }
}
