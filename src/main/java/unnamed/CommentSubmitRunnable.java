package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCommentListView;

public final class CommentSubmitRunnable
  implements Runnable
{
  final WeShopCommentListView commentListView;
  
  public CommentSubmitRunnable(WeShopCommentListView commentListView)
  {
    this.commentListView = commentListView;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The URL needs at least three "&" parts, with key=value in the second and third, e.g.
      // "a&x=5&y=7" gives 5 and 7. Otherwise the exception is logged and the server error shown.
      String[] params = WeShopCommentListView.getRequest(this.commentListView).url.split("&");
      long firstId = Long.parseLong(params[1].split("=")[1]);
      long secondId = Long.parseLong(params[2].split("=")[1]);
      // Page bounds reset to 0 unless a reply text is set and appears in the input text.
      if ((WeShopCommentListView.getReplyText(this.commentListView) == null) || (WeShopCommentListView.getInputEdit(this.commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyText(this.commentListView)) == -1))
      {
        WeShopCommentListView.setPageStart(this.commentListView, 0L);
        WeShopCommentListView.setPageEnd(this.commentListView, 0L);
      }
      HistoryItem historyItem = ServerApi.submitComment(WeShopCommentListView.getContext(this.commentListView), firstId, WeShopCommentListView.getInputEdit(this.commentListView).getText().toString(), WeShopCommentListView.getUserId(this.commentListView), WeShopCommentListView.getShopId(this.commentListView), secondId, "", "");
      if (historyItem.status.success) {
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentSubmitSuccessRunnable(this,  historyItem));
      } else {
        WeShopCommentListView.getHandler(this.commentListView).post(new CommentSubmitFailureRunnable(this,  historyItem));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopCommentListView.showMessage(this.commentListView, WeShopCommentListView.getContext(this.commentListView), WeShopCommentListView.getContext(this.commentListView).getString(R.string.toast_server_error));
    }
  }
}
