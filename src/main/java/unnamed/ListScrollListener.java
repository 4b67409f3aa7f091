/*
 * Endless scrolling for a list view: when the last row comes into view it advances the list to the
 * next page, shows the footer and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListView;

public final class ListScrollListener
	implements ScrollCallback
{
	private CListView list;

	public ListScrollListener(CListView list)
	{
		this.list = list;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Load the next page once the end of the list is reached
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListView.getLastTriggerIndex(this.list)))
		{
			CListView.setLastTriggerIndex(this.list, firstVisibleItem);
			// The trigger index is recorded even when no load starts, so a further page is only
			// tried after the position changes.
			if ((CListView.getPage(this.list) < CListView.getPageCount(this.list)) && (!CListView.isLoading(this.list)))
			{
				CListView.setLoadFinished(this.list, false);
				CListView.prepareNextPage(this.list);
				CListView.getFooterView(this.list).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(this.list)).start();
			}
		}
	}
}
