/*
 * On refresh, reads the grid view's current items and hands them to its grid adapter's setItems,
 * replacing what the grid showed.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGridImgTxtView;

public final class GridRefreshCallback implements RefreshCallback {
	private CListGridImgTxtView view;

	public GridRefreshCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		CListGridImgTxtView.getGridAdapter(view).setItems(
				CListGridImgTxtView.getCurrentItems(view));
	}
}
