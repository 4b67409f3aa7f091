package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCommentListView;

final class LikeTask implements Runnable {

	final LikeClickListener owner;

	LikeTask(LikeClickListener parent) {
		this.owner = parent;
	}

	@Override
	public final void run() {
		try {
			// On success the row fades out. On failure the server message is posted to the handler
			// thread, as is the server error when the request throws.
			ActionResult result = ServerApi.likeComment(owner.adapter.activity, owner.item.id);
			if (!result.success) {
				WeShopCommentListView.getHandler(owner.adapter.owner).post(new LikeResultTask(this, result));
			} else {
				WeShopCommentListView.getHandler(this.owner.adapter.owner).post(new LikeAnimationTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.showMessage(owner.adapter.owner, owner.adapter.activity, owner.adapter.activity.getString(R.string.toast_server_error));
		}
	}
}
