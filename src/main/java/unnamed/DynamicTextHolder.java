/*
 * Holds the child views of one feed row for WeShopFriendDynamicView, with a count TextView where
 * DynamicViewHolder has a LayoutImageView grid. The fields are package-visible so that row binding
 * can set and read them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopFriendDynamicView;

public final class DynamicTextHolder
{
  RoundImageView avatarView;
  LinearLayout commentLayout;
  TextView contentView;
  TextView countView;
  ImageView iconView;
  LinearLayout likeLayout;
  TextView nameView;
  TextView timeView;
  TextView titleView;

  DynamicTextHolder(WeShopFriendDynamicView dynamicView)
  {
  }
}
