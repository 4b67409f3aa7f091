/*
 * Starts a reply to a comment. It styles and focuses the list's reply input, fills it with an
 * @nickname: prefix and puts the cursor after it. It then shows the keyboard and stores the target
 * and id of the item on the list view for the reply that follows.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {

	private CommentAdapter adapter;
	private CommentItem item;
	private int position;

	ReplyClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		WeShopCommentListView.getReplyInput(adapter.owner).setBackgroundResource(R.drawable.input_background_reply);
		WeShopCommentListView.getReplyInput(adapter.owner).requestFocus();
		WeShopCommentListView.setReplyText(adapter.owner, "@" + item.nickname + ":");
		WeShopCommentListView.getReplyInput(adapter.owner).setText(WeShopCommentListView.getReplyText(adapter.owner));
		// The prefix adds two characters, the @ and the colon. For nickname Ann the text is @Ann:
		// and the cursor goes to 5, its end.
		WeShopCommentListView.getReplyInput(adapter.owner).setSelection(item.nickname.length() + 2);
		((InputMethodManager) WeShopCommentListView.getReplyInput(adapter.owner).getContext()
                .getSystemService("input_method")).showSoftInput(WeShopCommentListView.getReplyInput(adapter.owner), 0);
		// These values come from the adapter's list at the position captured at bind time, not
		// from the captured item.
		WeShopCommentListView.setReplyTarget(adapter.owner, ((CommentItem) this.adapter.items.get(this.position)).replyTarget);
		WeShopCommentListView.setReplyId(adapter.owner, ((CommentItem) this.adapter.items.get(this.position)).id);
	}
}
