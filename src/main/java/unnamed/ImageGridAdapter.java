/*
 * Grid adapter for banner items. It reads the grid's banner list by reference, so GridRefreshTask
 * can append to that list or swap it and refresh. Each cell is a square image view sized to the
 * grid cell, with its image URL built for both dimensions, and taps are handled by
 * ImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.component.MyGridImageView;
import cn.zhui.client3244229.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{
	/**
	 * This is the grid's own banner list, not a copy; GridRefreshTask reassigns it on later pages.
	 */
	ArrayList items;
	BaseActivity activity;
	private CListGridView grid;

	ImageGridAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity)
	{
		this.grid = paramCListGridView;
		this.items = CListGridView.getBannerItems(paramCListGridView);
		this.activity = paramBaseActivity;
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		MyGridImageView localMyGridImageView = null;
		// The item is read before the null check, so a recycled view with a null item reaches the
		// loader with a null item.
		BannerItem localBannerItem = (BannerItem)this.items.get(paramInt);
		if (paramView == null)
		{
			// With nothing to recycle and a null item, the grid receives null for this position.
			if (localBannerItem == null)
				return localMyGridImageView;
			localMyGridImageView = new MyGridImageView(this.activity, true);
			localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid)));
			localMyGridImageView.setAdjustViewBounds(false);
		}
		else
		{
			localMyGridImageView = (MyGridImageView)paramView;
		}
		// Unlike the photo grid, the URL and loader are given the cell size as both width and
		// height.
		this.activity.imageLoader.display(this.activity, ServerApi.buildImageUrl(this.activity, localBannerItem.imageUrl, CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid)), localMyGridImageView, this.activity.imageOptions, CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid), null, 0);
		localMyGridImageView.setClickable(true);
		// The click listener is rebuilt on every bind, so a recycled view follows the item now at
		// its position.
		localMyGridImageView.setOnClickListener(new ImageClickListener(this, localBannerItem));
		return localMyGridImageView;
	}
}
