/*
 * run sends the like for the owning listener's item id on whichever thread calls it, reaching the
 * page through that listener's adapter. A result whose success is false posts
 * DetailLikeFailurePoster with that result. A successful result posts FadeOutTask, which fades the
 * row and then removes the comment.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * Likes the comment off the UI thread and hands the outcome back through the detail view's handler.
 */
final class DetailLikeTask
  implements Runnable
{
  final DetailLikeClickListener owner;

  DetailLikeTask(DetailLikeClickListener clickListener)
  {
    this.owner = clickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionResult result = ServerApi.likeComment(WeShopDetailPageView.getActivity(this.owner.adapter.detailView), this.owner.item.id);
      if (!result.success)
      {
        WeShopDetailPageView.getHandler(this.owner.adapter.detailView).post(new DetailLikeFailurePoster(this, result));
        return;
      }
      WeShopDetailPageView.getHandler(this.owner.adapter.detailView).post(new FadeOutTask(this));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception, whether from the request or from reading its result, shows the generic
      // server-error text instead of a server message, and nothing is posted.
      WeShopDetailPageView.showMessage(this.owner.adapter.detailView, WeShopDetailPageView.getActivity(this.owner.adapter.detailView), WeShopDetailPageView.getActivity(this.owner.adapter.detailView).getString(R.string.toast_server_error));
    }
  }
}
