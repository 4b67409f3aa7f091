/*
 * Grid adapter for photo items. It reads the grid's photo list by reference, so GridRefreshTask
 * can append to that list or swap it and then call notifyDataSetChanged. Each cell is a square
 * image view the size of the grid's cell, with its image loaded from a server URL, and a tap on it
 * starts a page-1 reload through CardClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.component.MyGridImageView;
import cn.zhui.client3244229.view.CListGridView;

import java.util.ArrayList;

public final class CardGridAdapter extends BaseAdapter
{
	/**
	 * Holds the same list object the grid owns, not a copy; GridRefreshTask reassigns it when
	 * later pages arrive.
	 */
	ArrayList items;
	private BaseActivity activity;
	final CListGridView grid;

	CardGridAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity)
	{
		this.grid = paramCListGridView;
		this.items = CListGridView.getPhotoItems(paramCListGridView);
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
		// Positions serve as ids, so ids are not stable across a reset of the list.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		MyGridImageView localMyGridImageView = null;
		if (paramView == null)
		{
			// With no view to recycle and a null item, the method returns null.
			if ((PhotoItem)this.items.get(paramInt) == null)
				return localMyGridImageView;
			localMyGridImageView = new MyGridImageView(this.activity, true);
			// Width and height are both the grid's cell size, which keeps every cell square.
			localMyGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.grid), CListGridView.getCellSize(this.grid)));
			localMyGridImageView.setAdjustViewBounds(false);
			localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else
		{
			localMyGridImageView = (MyGridImageView)paramView;
		}
		PhotoItem localPhotoItem = (PhotoItem)this.items.get(paramInt);
		// The URL asks for the cell size as width and 0 as height, and CENTER scaling leaves the
		// image unscaled inside the cell.
		this.activity.imageLoader.display(this.activity, ServerApi.buildImageUrl(this.activity, localPhotoItem.imageUrl, CListGridView.getCellSize(this.grid), 0), localMyGridImageView, this.activity.imageOptions, CListGridView.getCellSize(this.grid), 0, null, 0);
		localMyGridImageView.setClickable(true);
		// A new listener is bound on every call, so a recycled view always opens the item now at
		// this position.
		localMyGridImageView.setOnClickListener(new CardClickListener(this, localPhotoItem));
		return localMyGridImageView;
	}
}
