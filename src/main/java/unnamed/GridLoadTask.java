/*
 * Background load of one page of grid data, run on a worker thread. It stores the server response
 * on the grid, then either hands off to onLoadSuccess or posts a dialog task to the grid's
 * handler.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGridView;

public final class GridLoadTask implements Runnable
{
	final CListGridView grid;

	public GridLoadTask(CListGridView grid)
	{
		this.grid = grid;
	}

	@Override
	public final void run()
	{
		// The loading flag is set before the request, so ListScrollListener-style checks and other
		// triggers can see a load in progress.
		CListGridView.setLoading(this.grid, true);
		try
		{
			// The request, page and extra parameter all come from the grid, so callers set them
			// before starting this task.
			CListGridView.setResponse(this.grid, ServerApi.loadList(CListGridView.getActivity(this.grid), CListGridView.getRequest(this.grid), "", CListGridView.getPage(this.grid), 0, CListGridView.getExtraParam(this.grid)));
			CListGridView.setInitialLoad(this.grid, false);
			// A server-side failure posts GridResultDialogTask with the status and its message;
			// the grid's data is not touched.
			if (!CListGridView.getResponse(this.grid).status.success)
			{
				ActionResult result = CListGridView.getResponse(this.grid).status;
				String message = CListGridView.getResponse(this.grid).status.message;
				CListGridView.getHandler(this.grid).post(new GridResultDialogTask(this, result, message));
			}
			else
			{
				CListGridView.onLoadSuccess(this.grid);
			}
		}
		catch (Exception e)
		{
			CListGridView.getProgressDialog(this.grid).dismiss();
			CListGridView.setLoading(this.grid, false);
			CListGridView.getHandler(this.grid).post(new ErrorDialogTask(this, e));
		}
	}
}
