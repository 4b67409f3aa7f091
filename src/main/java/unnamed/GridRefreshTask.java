/*
 * Applies the last loaded response to the grid on the UI thread. It clears the lists when a reset
 * is pending, builds or updates the header from the categories, then appends banner items or photo
 * items and binds the matching adapter. Last, it clears the loading flag, notifies the activity
 * and closes the progress dialog.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGridView;

import java.util.ArrayList;

public final class GridRefreshTask implements Runnable
{
	private CListGridView grid;

	public GridRefreshTask(CListGridView paramCListGridView)
	{
		this.grid = paramCListGridView;
	}

	@Override
	public final void run()
	{
		// The flag comes from CardClickListener; clearing it here means only the first refresh
		// after that tap drops the old items.
		if (CListGridView.isResetPending(this.grid))
		{
			CListGridView.getBannerItems(this.grid).clear();
			CListGridView.getPhotoItems(this.grid).clear();
			CListGridView.setResetPending(this.grid, false);
		}
		// Both lists empty means the first page is being shown, so the header is built from
		// scratch; otherwise the existing header is only updated.
		if ((CListGridView.getBannerItems(this.grid).size() <= 0) && (CListGridView.getPhotoItems(this.grid).size() <= 0))
			this.grid.initHeader(CListGridView.getResponse(this.grid).categories);
		else
			CListGridView.updateHeader(this.grid, CListGridView.getResponse(this.grid).categories);
		// Banner items take precedence: if the response has any, its photo items are ignored for
		// this page.
		if (CListGridView.getResponse(this.grid).bannerItems.size() > 0)
		{
			for (BannerItem localBannerItem : (ArrayList<BannerItem>) CListGridView.getResponse(this.grid).bannerItems)
				CListGridView.getBannerItems(this.grid).add(localBannerItem);
			// Further pages reuse the current adapter, the first page gets a new one
			if (CListGridView.getPage(this.grid) > 1)
			{
				try
				{
					// The cast assumes the bound adapter is an ImageGridAdapter; if it is not, the
					// exception is caught and the new rows stay unshown.
					ImageGridAdapter localImageGridAdapter = (ImageGridAdapter)CListGridView.getGridView(this.grid).getAdapter();
					localImageGridAdapter.items = CListGridView.getBannerItems(this.grid);
					localImageGridAdapter.notifyDataSetChanged();
				}
				catch (Exception localException)
				{
				}
			}
			else
				CListGridView.getGridView(this.grid).setAdapter(new ImageGridAdapter(this.grid, CListGridView.getActivity(this.grid)));
		}
		else if (CListGridView.getResponse(this.grid).photoItems.size() > 0)
		{
			for (PhotoItem localPhotoItem : (ArrayList<PhotoItem>) CListGridView.getResponse(this.grid).photoItems)
				CListGridView.getPhotoItems(this.grid).add(localPhotoItem);
			// Page 1 binds a fresh adapter over the photo list, while later pages reuse the bound
			// adapter and refresh it.
			if (CListGridView.getPage(this.grid) > 1)
			{
				try
				{
					CardGridAdapter localCardGridAdapter = (CardGridAdapter)CListGridView.getGridView(this.grid).getAdapter();
					localCardGridAdapter.items = CListGridView.getPhotoItems(this.grid);
					localCardGridAdapter.notifyDataSetChanged();
				}
				catch (Exception localException)
				{
				}
			}
			else
				CListGridView.getGridView(this.grid).setAdapter(new CardGridAdapter(this.grid, CListGridView.getActivity(this.grid)));
		}
		// These final steps run even when the response has no items, so the dialog always closes.
		CListGridView.setLoading(this.grid, false);
		CListGridView.getActivity(this.grid).onListDataLoaded(CListGridView.getResponse(this.grid));
		CListGridView.getProgressDialog(this.grid).dismiss();
	}
}
