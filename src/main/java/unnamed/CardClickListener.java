/*
 * Starts a fresh load when a photo card is tapped: it resets the grid to page 1, puts the card's
 * id into the shared request and runs the grid's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListGridView;

final class CardClickListener
	implements View.OnClickListener
{
	private PhotoItem item;
	private CardGridAdapter adapter;

	CardClickListener(CardGridAdapter adapter, PhotoItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		CListGridView.setPage(this.adapter.grid, 1);
		CListGridView.getRequest(this.adapter.grid).itemId = this.item.id;
		// Marks the grid for a reset so that GridRefreshTask clears both item lists before it adds
		// the page-1 results, instead of appending them.
		CListGridView.setResetPending(this.adapter.grid, true);
		CListGridView.getProgressDialog(this.adapter.grid).show();
		// The network call runs off the UI thread, and the progress dialog shown just above stays
		// up until the refresh or error path dismisses it.
		new Thread(CListGridView.getLoadTask(this.adapter.grid)).start();
	}
}
