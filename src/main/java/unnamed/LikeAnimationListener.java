/*
 * Ends the fade of a liked row. When the animation ends, the item is removed from the list's
 * shared items and the adapter is notified, so the row disappears. Start and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class LikeAnimationListener implements Animation.AnimationListener {

	private LikeAnimationTask owner;

	LikeAnimationListener(LikeAnimationTask likeAnimationTask) {
		this.owner = likeAnimationTask;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		WeShopCommentListView.getItems(owner.owner.owner.adapter.owner).remove(owner.owner.owner.item);
		WeShopCommentListView.getCommentAdapter(owner.owner.owner.adapter.owner).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
