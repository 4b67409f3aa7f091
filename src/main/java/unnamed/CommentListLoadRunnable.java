/*
 * Loads page 1 of comments, 20 at a time, into the comment list view's shared state. It uses the
 * base URL when the view is refreshing, or the base URL with "&self=1" otherwise. On success it
 * stores the page bounds and sets the load-more flag. A non-empty page replaces the stored
 * comments, and an empty one falls back to the base URL with a message. The UI is then finished by
 * posting either CommentListLoadSuccessRunnable or CommentListLoadFailureRunnable to the view's
 * handler.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListLoadRunnable
  implements Runnable
{
  final WeShopCommentListView commentListView;
  
  public CommentListLoadRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      CommentPage fetchCommentPage;
      // Both branches request page 1 with size 20. They differ only in the URL and in whether the
      // loading flag ends up false (refreshing) or true.
      if (WeShopCommentListView.isRefreshing(this.commentListView))
      {
        // The URL is kept on the shared request because CommentSubmitRunnable later splits that
        // same string on "&" to read its ids. An added "&self=1" is a fourth part there and does
        // not move the second or third.
        WeShopCommentListView.getRequest(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView);
        fetchCommentPage = ServerApi.fetchCommentPage(WeShopCommentListView.getContext(this.commentListView), WeShopCommentListView.getRequest(this.commentListView).url, 1, 20);
        WeShopCommentListView.setLoading(this.commentListView, false);
      }
      else
      {
        WeShopCommentListView.getRequest(this.commentListView).url = (WeShopCommentListView.getBaseUrl(this.commentListView) + "&self=1");
        fetchCommentPage = ServerApi.fetchCommentPage(WeShopCommentListView.getContext(this.commentListView), WeShopCommentListView.getRequest(this.commentListView).url, 1, 20);
        WeShopCommentListView.setLoading(this.commentListView, true);
      }
      // A response without success changes no state; it only closes the loading dialog.
      if (fetchCommentPage.status.success)
      {
        WeShopCommentListView.setPageStart(this.commentListView, fetchCommentPage.pageInfo.pageStart);
        WeShopCommentListView.setPageEnd(this.commentListView, fetchCommentPage.pageInfo.pageEnd);
        // The load-more flag is enabled only when start equals end. For example, start 3 and end 3
        // enables it, while start 1 and end 3 disables it.
        if (WeShopCommentListView.getPageStart(this.commentListView) == WeShopCommentListView.getPageEnd(this.commentListView)) {
          WeShopCommentListView.getLoadMoreFlag(this.commentListView).enabled = true;
        } else {
          WeShopCommentListView.getLoadMoreFlag(this.commentListView).enabled = false;
        }
        // An empty page keeps the current comments, resets the URL and the loading flag as for the
        // base and shows a toast.
        if (fetchCommentPage.items.size() > 0)
        {
          // Clearing first makes the fetched page replace the list instead of being appended to
          // it.
          WeShopCommentListView.getComments(this.commentListView).clear();
          Iterator iterator = fetchCommentPage.items.iterator();
          while (iterator.hasNext())
          {
            CommentItem commentItem = (CommentItem)iterator.next();
            WeShopCommentListView.getComments(this.commentListView).add(commentItem);
          }
          // Without an adapter the comments are still stored, and only the loading dialog is closed.
          if (WeShopCommentListView.getAdapter(this.commentListView) != null) {
            // The success runnable later calls notifyDataSetChanged, so it is only posted when an
            // adapter exists.
            WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadSuccessRunnable(this));
          } else {
            WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailureRunnable(this));
          }
        }
        else
        {
          WeShopCommentListView.getRequest(this.commentListView).url = WeShopCommentListView.getBaseUrl(this.commentListView);
          WeShopCommentListView.setLoading(this.commentListView, false);
          WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailureRunnable(this));
          // The message is shown from this method directly, not through the handler, after the
          // dismiss has been queued.
          WeShopCommentListView.showMessage(this.commentListView, WeShopCommentListView.getContext(this.commentListView), WeShopCommentListView.getContext(this.commentListView).getResources().getString(R.string.comment_self_empty));
        }
      } else {
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailureRunnable(this));
      }
    }
    catch (Exception e)
    {
      // A null page or status also throws here and ends in the same dialog dismissal.
      e.printStackTrace();
      WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailureRunnable(this));
    }
  }
}
