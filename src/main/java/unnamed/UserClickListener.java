/*
 * Avatar tap handler. For a user id above zero in a list whose type is not 222, it dispatches a
 * type 200009 action with &hpUid= and the id. Otherwise it does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopCommentListView;

final class UserClickListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private CommentItem item;

	UserClickListener(CommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if ((item.userId > 0L)
				&& (WeShopCommentListView.getCommentParams(adapter.owner).type != 222)) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;
			actionItem.actionParam = ("&hpUid=" + item.userId);
			ActionDispatcher.dispatch(adapter.activity, actionItem, null);
		}
	}
}
