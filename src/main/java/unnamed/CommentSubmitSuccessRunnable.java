/*
 * Finishes a successful comment submit on the view's handler. It hides the soft keyboard, empties
 * the input box, restores its background and drops its focus, then shows the returned comment in
 * the list.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCommentListView;

final class CommentSubmitSuccessRunnable
  implements Runnable
{
  private CommentSubmitRunnable submitter;
  private HistoryItem result;
  
  CommentSubmitSuccessRunnable(CommentSubmitRunnable submitter, HistoryItem historyItem)
  {
    this.submitter = submitter;
    this.result = historyItem;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(submitter.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getInputEdit(submitter.commentListView).getWindowToken(), 0);
    WeShopCommentListView.getInputEdit(submitter.commentListView).setText("");
    WeShopCommentListView.getInputEdit(submitter.commentListView).setBackgroundResource(R.drawable.input_background);
    WeShopCommentListView.getInputEdit(submitter.commentListView).clearFocus();
    // Inserting at index 0 puts the new comment first without a reload, and the adapter is told
    // right after.
    WeShopCommentListView.getComments(submitter.commentListView).add(0, result.comment);
    WeShopCommentListView.getAdapter(submitter.commentListView).notifyDataSetChanged();
  }
}
