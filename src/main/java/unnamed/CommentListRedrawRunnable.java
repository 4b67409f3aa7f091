/*
 * Runnable that only calls redrawComments on the given comment list view, the same call
 * CommentListRefreshRunnable makes.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

public final class CommentListRedrawRunnable
  implements Runnable
{
  private WeShopCommentListView commentListView;
  
  public CommentListRedrawRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.redrawComments(this.commentListView);
  }
}
