/*
 * Caches the ten views of a two-item shop row, five per side, so ShopHomeAdapter fills recycled
 * rows without findViewById; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.view.WeShopShopHomeView;

public final class ShopViewHolder
{
  LinearLayout leftLayout;
  RelativeLayout leftImageBox;
  ImageView leftImage;
  TextView leftTitle;
  TextView leftPrice;
  LinearLayout rightLayout;
  RelativeLayout rightImageBox;
  ImageView rightImage;
  TextView rightTitle;
  TextView rightPrice;

  ShopViewHolder(WeShopShopHomeView homeView)
  {
  }
}
