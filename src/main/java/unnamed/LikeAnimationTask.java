package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class LikeAnimationTask implements Runnable {
	final LikeTask owner;

	LikeAnimationTask(LikeTask likeTask) {
		this.owner = likeTask;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new LikeAnimationListener(this));
		// ListView children cover only the visible rows, so the adapter position is offset by the
		// first visible one. For example, 12 - 10 gives child 2. A row scrolled off screen has no
		// child to fade, so its item goes at once.
		View row = WeShopCommentListView.getListView(owner.owner.adapter.owner)
                .getChildAt(owner.owner.position - WeShopCommentListView.getListView(owner.owner.adapter.owner)
                        .getFirstVisiblePosition());
		if (row == null) {
			new LikeAnimationListener(this).onAnimationEnd(animation);
		} else {
			row.startAnimation(animation);
		}
	}
}
