/*
 * Background job that asks ServerApi for one page of CListFullView's list and routes the outcome.
 * A failed status is posted to the view's handler as a ListFullPostRunnable, success goes straight
 * to showResult, and any exception clears the refreshing flag and is posted as a
 * ListFullErrorRunnable.
 */
package unnamed;

import cn.zhui.client3244229.view.CListFullView;

public final class ListFullLoadRunnable implements Runnable {

    /**
     * Package-visible so the posted ListFullPostRunnable can reach the view through this loader.
     */
    final CListFullView view;

    public ListFullLoadRunnable(CListFullView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Set before the request; only the exception path clears it here.
        CListFullView.setRefreshing(view, true);
        try {
        	CListFullView.setApiResult(view, 
        			ServerApi.loadList(CListFullView.getContext(view), CListFullView.getItem(view), "", CListFullView.getPage(view), 0, CListFullView.getParams(view)));
        	CListFullView.setLoaded(view, false);
            if (!CListFullView.getLoadResult(view).status.success) {
                final ActionResult result = CListFullView.getLoadResult(view).status;
                final String message = CListFullView.getLoadResult(view).status.message;
                
                CListFullView.getHandler(view).post(new ListFullPostRunnable(this, result, message));
            } else {
            	CListFullView.showResult(view);
            }
        } catch (final Exception e) {
        	CListFullView.setRefreshing(view, false);
            CListFullView.getHandler(view).post(new ListFullErrorRunnable(this, e));
        }
    }
}
