/*
 * On load, has CListFullView update its empty state for the view it was built with.
 */
package unnamed;

import cn.zhui.client3244229.view.CListFullView;

public final class ListFullShowCallback implements LoadCallback {
    private CListFullView view;

    public ListFullShowCallback(CListFullView view) {
        this.view = view;
    }

	@Override
	public final void onLoad() {
		CListFullView.updateEmptyState(view);
	}
}
