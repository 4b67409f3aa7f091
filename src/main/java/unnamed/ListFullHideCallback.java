/*
 * When the load callback fires, asks CListFullView to update its empty state for the held view.
 */
package unnamed;

import cn.zhui.client3244229.view.CListFullView;

public final class ListFullHideCallback implements LoadCallback {
    private CListFullView view;

    public ListFullHideCallback(CListFullView view) {
        this.view = view;
    }

	@Override
	public final void onLoad() {
		CListFullView.updateEmptyState(view);
	}
}
