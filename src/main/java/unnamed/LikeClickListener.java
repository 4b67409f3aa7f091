package unnamed;

import android.view.View;

/** Likes a comment of the comment list: LikeTask sends it off the UI thread. */
final class LikeClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem item;
	final int position;

	LikeClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new LikeTask(this)).start();
	}
}
