/*
 * On load, has CListGridImgTxtView load its first page for the view given at construction.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGridImgTxtView;

public final class GridShowCallback implements LoadCallback {
	private CListGridImgTxtView view;

	public GridShowCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onLoad() {
		CListGridImgTxtView.loadFirstPage(view);
	}
}
