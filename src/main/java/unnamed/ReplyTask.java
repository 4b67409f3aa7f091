package unnamed;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * Posts the reply off the UI thread and hands the outcome back through the detail view's handler.
 */
final class ReplyTask
  implements Runnable
{
  final ReplyClickListener owner;

  ReplyTask(ReplyClickListener paramReplyClickListener)
  {
    this.owner = paramReplyClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionResult localActionResult = ServerApi.postReply(WeShopDetailPageView.getActivity(this.owner.adapter.detailView), this.owner.item.replyId);
      // On failure the server message is shown and the row stays; on success the row fades out and
      // is removed.
      if (!localActionResult.success)
      {
        WeShopDetailPageView.getHandler(this.owner.adapter.detailView).post(new ReplyResultPoster(this, localActionResult));
        return;
      }
      WeShopDetailPageView.getHandler(this.owner.adapter.detailView).post(new FadeOutTask(this));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
