/*
 * Holds the child views of one feed row for WeShopFriendDynamicView that carries a LayoutImageView
 * picture grid, where DynamicTextHolder has a count view instead. The package-visible fields stay
 * null until row binding sets them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopFriendDynamicView;

public final class DynamicViewHolder
{
  RoundImageView avatarView;
  LinearLayout commentLayout;
  TextView contentView;
  ImageView iconView;
  LayoutImageView imageGrid;
  LinearLayout likeLayout;
  TextView nameView;
  TextView timeView;
  TextView titleView;

  DynamicViewHolder(WeShopFriendDynamicView dynamicView)
  {
  }
}
