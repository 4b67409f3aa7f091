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

/**
 * List of labels for the grid's actions, using a view holder stored in each row's tag.
 */
public final class LabelListAdapter extends BaseAdapter
{
	private ArrayList items;
	private LayoutInflater inflater;
	final CListGridView grid;

	public LabelListAdapter(CListGridView paramCListGridView, ArrayList paramArrayList)
	{
		this.grid = paramCListGridView;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater)CListGridView.getActivity(paramCListGridView).getSystemService("layout_inflater"));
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
		ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
		// A null item returns the passed-in view unchanged, which may be null.
		if (localActionItem != null)
		{
			LabelHolder localLabelHolder;
			// A view is only reused when it carries a holder tag, and otherwise a fresh row is
			// inflated.
			if ((paramView != null) && (paramView.getTag() != null))
			{
				localLabelHolder = (LabelHolder)paramView.getTag();
			}
			else
			{
				localLabelHolder = new LabelHolder(this);
				paramView = this.inflater.inflate(R.layout.label_item, null);
				localLabelHolder.text = ((TextView)paramView.findViewById(R.id.label_text));
				localLabelHolder.icon = ((ImageView)paramView.findViewById(R.id.label_icon));
				paramView.setTag(localLabelHolder);
			}
			// Highlight the selected label
			if (CListGridView.getSelectedIndex(this.grid) == paramInt)
				localLabelHolder.text.setTextColor(this.grid.getResources().getColor(R.color.label_text_selected));
			else
				localLabelHolder.text.setTextColor(this.grid.getResources().getColor(R.color.label_text_normal));
			// Only icon types 10 and 11 have an icon; any other clears a recycled row's.
			if (localActionItem.iconType == 10)
				localLabelHolder.icon.setImageResource(R.drawable.icon_type_10);
			else if (localActionItem.iconType == 11)
				localLabelHolder.icon.setImageResource(R.drawable.icon_type_11);
			else
				localLabelHolder.icon.setImageDrawable(null);
			localLabelHolder.text.setText(localActionItem.title);
			// The click is bound to the text view, not to the whole row.
			localLabelHolder.text.setOnClickListener(new LabelClickListener(this, localActionItem));
		}
		return paramView;
	}
}
