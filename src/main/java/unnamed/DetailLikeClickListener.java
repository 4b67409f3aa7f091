package unnamed;

import android.view.View;

/** Likes a comment of the product page's preview: DetailLikeTask sends it off the UI thread. */
final class DetailLikeClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;

	DetailLikeClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new DetailLikeTask(this)).start();
	}
}
