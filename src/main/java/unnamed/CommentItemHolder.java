/*
 * Groups the image, text and layout views of one comment row in package-private fields. The
 * constructor takes the owning comment list view but stores nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.view.WeShopCommentListView;

/**
 * 评论项持有器
 */
public final class CommentItemHolder {
    LayoutImageView pictureView;
    ImageView avatarView;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView replyText;
    ImageView praiseIcon;
    TextView praiseText;
    ImageView vipIcon;
    LinearLayout replyLayout;

    /**
     * 构造函数。
     *
     * @param view 所属评论列表视图。
     */
    CommentItemHolder(WeShopCommentListView view) {
    }
}
