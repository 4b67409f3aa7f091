/*
 * Refresh callback that hands the refresh to CListFullView.refreshList for the view passed in at
 * construction.
 */
package unnamed;

import cn.zhui.client3244229.view.CListFullView;

public final class ListFullRefreshCallback implements RefreshCallback {
    private CListFullView view;

    public ListFullRefreshCallback(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        CListFullView.refreshList(view);
    }
}
