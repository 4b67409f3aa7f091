package cn.zhui.client3244229.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.LoadCallback;
import unnamed.ScrollCallback;
import unnamed.XListFooterView;
import unnamed.XListRefreshClickListener;

/**
 * A list with a header row and a footer that shows its loading state; tapping the footer refreshes the list, which
 * tells the load callback. Scrolls are handed to the scroll callback.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	/** Whether the list has shown its last page. */
	public boolean lastPage;
	private final XListFooterView footer;
	private LoadCallback loadCallback;
	private ScrollCallback scrollCallback;

	public XListView(Context context) {
		this(context, null);
	}

	/** The first row is the pull header's place, so item positions count from 1. */
	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderView(new View(context), null, false);
		footer = new XListFooterView(this, context);
		footer.setState(3);
		footer.setOnClickListener(new XListRefreshClickListener(this));
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	public void setCallbacks(LoadCallback load, ScrollCallback scroll) {
		loadCallback = load;
		scrollCallback = scroll;
	}

	public XListFooterView getFooter() {
		return footer;
	}

	/** The footer shows that the list loads, and the load callback is told. */
	public void refresh() {
		footer.setState(1);
		if (loadCallback != null) {
			loadCallback.onLoad();
		}
	}

	/** The footer shows its hint again. */
	public void stopRefresh() {
		footer.setState(3);
	}

	/** The adapter that was set, not the wrapper that carries the footer. */
	@Override
	public ListAdapter getAdapter() {
		ListAdapter adapter = super.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollCallback != null) {
			scrollCallback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
