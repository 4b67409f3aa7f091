/*
 * Shows the server's status message as an error on the comment list view. CommentSubmitRunnable
 * posts this to the view's handler, with the returned item, when a submit is not successful.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class CommentSubmitFailureRunnable
  implements Runnable
{
  private CommentSubmitRunnable submitter;
  private HistoryItem result;
  
  CommentSubmitFailureRunnable(CommentSubmitRunnable commentSubmitRunnable, HistoryItem historyItem)
  {
    this.submitter = commentSubmitRunnable;
    this.result = historyItem;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.showError(this.submitter.commentListView, WeShopCommentListView.getContext(this.submitter.commentListView), this.result.status.message);
  }
}
