package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * Fades the liked row out over 500 ms; the row is removed only when the fade ends.
 */
final class FadeOutTask
  implements Runnable
{
  final DetailLikeTask parent;

  FadeOutTask(DetailLikeTask likeTask)
  {
    this.parent = likeTask;
  }

  @Override
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(500L);
    animation.setAnimationListener(new FadeOutListener(this));
    // The child index is relative to the first visible row, e.g. position 7 with first visible 5
    // gives child 2. A row scrolled off screen has no child to fade, so its item goes at once.
    View row = WeShopDetailPageView.getListView(this.parent.owner.adapter.detailView).getChildAt(this.parent.owner.position - WeShopDetailPageView.getListView(this.parent.owner.adapter.detailView).getFirstVisiblePosition());
    if (row == null)
      new FadeOutListener(this).onAnimationEnd(animation);
    else
      row.startAnimation(animation);
  }
}
