package unnamed;

import android.widget.AbsListView;

/** Placeholder for issue 14's ListConfig: follows a list's scrolling and tells the callback where it is. */
public class ListConfig implements AbsListView.OnScrollListener {
	private final ScrollCallback callback;
	private int scrollState;

	public ListConfig(ScrollCallback callback) {
		this.callback = callback;
	}

	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
