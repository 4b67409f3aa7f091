/*
 * Caches one comment row's child views. CommentListAdapter fills them when it inflates a row and
 * reads them back from the row's tag on reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.component.LayoutImageView;

final class CommentViewHolder
{
  ImageView avatar;
  ImageView badgeIcon;
  TextView contentText;
  LayoutImageView imageGrid;
  ImageView moreIcon;
  TextView nameText;
  TextView replyText;
  TextView timeText;

  CommentViewHolder(CommentListAdapter adapter)
  {
  }
}
