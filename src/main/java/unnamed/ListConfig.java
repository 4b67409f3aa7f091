package unnamed;

import android.widget.AbsListView;

/** How a list scrolls: it keeps the scroll state and tells its callback, when it has one, where the list is. */
public class ListConfig implements AbsListView.OnScrollListener {
	private ScrollCallback callback;
	private int scrollState;

	public ListConfig() {
	}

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
		if (callback != null) {
			callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
