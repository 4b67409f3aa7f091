/*
 * Finishes a successful comment load on the view's handler. It dismisses the loading dialog, picks
 * the comment_all or comment_mine icon from the refreshing flag, and tells the adapter that the
 * list changed.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCommentListView;

final class CommentListLoadSuccessRunnable
  implements Runnable
  {
    private CommentListLoadRunnable loader;

    CommentListLoadSuccessRunnable(CommentListLoadRunnable loader)
    {
      this.loader = loader;
    }

    @Override
    public final void run()
    {
      WeShopCommentListView.getLoadingDialog(loader.commentListView).dismiss();
      if (WeShopCommentListView.isRefreshing(loader.commentListView)) {
        WeShopCommentListView.getIconView(loader.commentListView).setImageDrawable(WeShopCommentListView.getContext(loader.commentListView).getResources().getDrawable(R.drawable.comment_all));
      } else {
        WeShopCommentListView.getIconView(loader.commentListView).setImageDrawable(WeShopCommentListView.getContext(loader.commentListView).getResources().getDrawable(R.drawable.comment_mine));
      }
      // CommentListLoadRunnable posts this only after checking the adapter, so it is not null
      // here.
      WeShopCommentListView.getAdapter(loader.commentListView).notifyDataSetChanged();
    }
  }
