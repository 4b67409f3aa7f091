/*
 * Load callback that asks the CListView to load its data with the view's own activity.
 */
package unnamed;

import cn.zhui.client3244229.view.CListView;

public final class ListLoadListener implements LoadCallback {
	public ListLoadListener(CListView clistview) {
		view = clistview;
	}

	@Override
	public final void onLoad() {
		CListView.loadData(view, CListView.getActivity(view));
	}

	private CListView view;
}
