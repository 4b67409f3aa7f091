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
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(500L);
    localAlphaAnimation.setAnimationListener(new FadeOutListener(this));
    // The child index is relative to the first visible row, e.g. position 7 with first visible 5
    // gives child 2. A row scrolled off screen has no child to fade, so its item goes at once.
    View localRow = WeShopDetailPageView.getListView(this.parent.owner.adapter.detailView).getChildAt(this.parent.owner.position - WeShopDetailPageView.getListView(this.parent.owner.adapter.detailView).getFirstVisiblePosition());
    if (localRow == null)
      new FadeOutListener(this).onAnimationEnd(localAlphaAnimation);
    else
      localRow.startAnimation(localAlphaAnimation);
  }
}
