/*
 * Refresh callback that re-delivers the CListView's current list data to its activity's
 * onListDataLoaded without a new fetch.
 */
package unnamed;

import cn.zhui.client3244229.view.CListView;

public final class ListRefreshListener implements RefreshCallback {
	public ListRefreshListener(CListView clistview) {
		view = clistview;
	}

	@Override
	public final void onRefresh() {
		CListView.getActivity(view).onListDataLoaded(CListView.getListData(view));
	}

	private CListView view;
}
