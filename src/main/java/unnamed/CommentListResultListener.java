/*
 * Reloads the comment list through refreshComments when an activity result arrives with result
 * code 222. Any other code does nothing, and the request code and data are never read.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.WeShopCommentListView;

public final class CommentListResultListener
  implements ActivityResultCallback
{
  private WeShopCommentListView commentListView;
  
  public CommentListResultListener(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == 222) {
      WeShopCommentListView.refreshComments(this.commentListView);
    }
  }
}
