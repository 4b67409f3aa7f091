/*
 * Runs when the fade started by FadeOutTask ends, or is called straight from FadeOutTask when the
 * row is off screen. It reaches the liked item and the adapter's list through FadeOutTask,
 * DetailLikeTask and the click listener in turn.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopDetailPageView;

/**
 * Finishes the like by removing the comment once the fade-out has ended.
 */
final class FadeOutListener
  implements Animation.AnimationListener
{
  private FadeOutTask parent;

  FadeOutListener(FadeOutTask parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // remove(Object) drops the first entry equal to the liked item, and the page's comment adapter
    // is then told to redraw.
    this.parent.parent.owner.adapter.items.remove(this.parent.parent.owner.item);
    WeShopDetailPageView.getCommentAdapter(this.parent.parent.owner.adapter.detailView).notifyDataSetChanged();
    // Once the list is empty, the list container is swapped for the empty view with the no-comment
    // text, so a size of 0 never leaves a blank list on screen.
    if (this.parent.parent.owner.adapter.items.size() <= 0)
    {
      WeShopDetailPageView.getCommentListContainer(this.parent.parent.owner.adapter.detailView).setVisibility(View.GONE);
      WeShopDetailPageView.getEmptyView(this.parent.parent.owner.adapter.detailView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getEmptyTextView(this.parent.parent.owner.adapter.detailView).setText(R.string.comment_empty);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
