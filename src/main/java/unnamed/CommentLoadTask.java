/*
 * Runs the comment request on the AsyncTask's background thread, using the product URL read from
 * the activity's detail page. onPostExecute then hands the CommentPage to that page on the UI
 * thread. An exception turns into null, and both a null result and an unsuccessful status leave
 * the page unchanged.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopDetailPageView;

/** Fetches the newest three comments of the activity's product page and shows them there. */
public final class CommentLoadTask extends AsyncTask {
	private final BaseActivity activity;

	public CommentLoadTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] args) {
		try {
			// The detail page is also looked up here on the background thread, so it must already
			// be attached to the activity when the task starts.
			return ServerApi.fetchCommentPage(activity,
					ServerApi.commentListUrl(activity, 1400, WeShopDetailPageView.of(activity).productInfo.url), 1, 3);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result != null && ((CommentPage) result).status.success) {
			WeShopDetailPageView.of(activity).showComments((CommentPage) result);
		}
	}
}
