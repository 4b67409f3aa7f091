package unnamed;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * Runs on the handler's thread to show the server's message for a failed like.
 */
final class DetailLikeFailurePoster
  implements Runnable
{
  private DetailLikeTask parent;
  private ActionResult result;

  DetailLikeFailurePoster(DetailLikeTask parent, ActionResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopDetailPageView.showMessage(this.parent.owner.adapter.detailView, WeShopDetailPageView.getActivity(this.parent.owner.adapter.detailView), this.result.message);
  }
}
