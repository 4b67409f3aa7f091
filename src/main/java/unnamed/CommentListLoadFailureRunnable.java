/*
 * Runs on the comment view's handler when a comment load does not refresh the list, and only
 * dismisses the loading dialog.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class CommentListLoadFailureRunnable
  implements Runnable
{
  private CommentListLoadRunnable loader;
  
  CommentListLoadFailureRunnable(CommentListLoadRunnable loader)
  {
    this.loader = loader;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getLoadingDialog(this.loader.commentListView).dismiss();
  }
}
