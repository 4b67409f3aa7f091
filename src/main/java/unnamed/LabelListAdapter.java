/*
 * List adapter for the grid's label strip. Each row shows an ActionItem's title, a color for
 * selected or normal, and an optional icon, and a tap on the title hands the item to
 * LabelClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListGridView;

import java.util.ArrayList;

public final class LabelListAdapter extends BaseAdapter
{
	/**
	 * This list is the caller's list, held by reference; the adapter adds and removes nothing.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	final CListGridView grid;

	public LabelListAdapter(CListGridView grid, ArrayList items)
	{
		this.grid = grid;
		this.items = items;
		// The inflater is taken from the grid's activity, so that activity must exist when the
		// adapter is built.
		this.inflater = ((LayoutInflater)CListGridView.getActivity(grid).getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ActionItem item = (ActionItem)this.items.get(position);
		// A null item leaves convertView as passed in, which may be null.
		if (item != null)
		{
			LabelHolder holder;
			// A view without a holder tag is treated as new, so a foreign view is inflated over
			// instead of being cast.
			if ((convertView != null) && (convertView.getTag() != null))
			{
				holder = (LabelHolder)convertView.getTag();
			}
			else
			{
				holder = new LabelHolder(this);
				// The row is inflated with no parent and is not attached; the list attaches it.
				convertView = this.inflater.inflate(R.layout.label_item, null);
				holder.text = ((TextView)convertView.findViewById(R.id.label_text));
				holder.icon = ((ImageView)convertView.findViewById(R.id.label_icon));
				convertView.setTag(holder);
			}
			// Highlight the selected label
			if (CListGridView.getSelectedIndex(this.grid) == position)
				holder.text.setTextColor(this.grid.getResources().getColor(R.color.label_text_selected));
			else
				holder.text.setTextColor(this.grid.getResources().getColor(R.color.label_text_normal));
			// Only icon types 10 and 11 have an icon; any other clears a recycled row's.
			if (item.iconType == 10)
				holder.icon.setImageResource(R.drawable.icon_type_10);
			else if (item.iconType == 11)
				holder.icon.setImageResource(R.drawable.icon_type_11);
			else
				holder.icon.setImageDrawable(null);
			holder.text.setText(item.title);
			// The listener goes on the text view, not the row, so only taps on the title reach
			// LabelClickListener.
			holder.text.setOnClickListener(new LabelClickListener(this, item));
		}
		return convertView;
	}
}
