/*
 * Adapts a list of OptionItem rows to the option list. Each row shows its title and an icon whose
 * resource name is icon_menu plus a number. A click listener is chosen by the item's type: types 1
 * to 7 each map to one listener class, and other types get none. Every bound row also gets an
 * ItemTouchListener that holds its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.OptionListActivity;
import cn.zhui.client3244229.R;

import java.util.ArrayList;

public final class SettingsHolder 
extends BaseAdapter
{
	private LayoutInflater inflater;
	final OptionListActivity activity;
	/**
	 * Replaced by the constructor's list; elements must be OptionItem, since getItemId and getView
	 * cast them.
	 */
	ArrayList items = new ArrayList();

	public SettingsHolder(OptionListActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		this.items = items;
		this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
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
		// The item's type is the row id, so two rows of the same type share an id.
		return ((OptionItem)this.items.get(position)).type;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		OptionItem optionItem = (OptionItem)this.items.get(position);
		// A null item skips binding and returns convertView as passed, which may be null.
		if (optionItem != null){
			OptionHolder holder;
			if ((convertView != null) && (convertView.getTag() != null))
			{
				holder = (OptionHolder)convertView.getTag();
			}
			else
			{
				holder = new OptionHolder(this);
				convertView = this.inflater.inflate(R.layout.option_list_item, null);
				holder.labelView = ((TextView)convertView.findViewById(R.id.menu_item_text));
				holder.iconView = ((ImageView)convertView.findViewById(R.id.menu_item_icon));
				convertView.setTag(holder);
			}
			holder.labelView.setText(optionItem.title);
			// With shiftIcons set, position 0 uses icon_menu0 and positions 1 to 5 use the next
			// number, so position 2 loads icon_menu3. Positions from 6 up set no icon and keep
			// whatever the recycled row showed.
			if (activity.shiftIcons)
			{
				// every icon after the first is taken from the next index
				switch (position)
				{
				case 0:
					holder.iconView.setImageResource(CommonUtils.getDrawableId(this.activity, "icon_menu" + position));
					break;
				case 1:
					holder.iconView.setImageResource(CommonUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 2:
					holder.iconView.setImageResource(CommonUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 3:
					holder.iconView.setImageResource(CommonUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 4:
					holder.iconView.setImageResource(CommonUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				case 5:
					holder.iconView.setImageResource(CommonUtils.getDrawableId(this.activity, "icon_menu" + (position + 1)));
					break;
				default:
					break;
				}
			}
			else
			{
				// Without shiftIcons the number equals the position, so row 4 loads icon_menu4.
				holder.iconView.setImageResource(CommonUtils.getDrawableId(this.activity, "icon_menu" + position));
			}
			// A recycled row keeps its old click listener when the new item's type is outside 1 to
			// 7.
			switch (optionItem.type)
			{
			case 1:
				convertView.setOnClickListener(new OptionsFeedbackClickListener(this));
				break;
			case 2:
				convertView.setOnClickListener(new UpdateCheckHolder(this));
				break;
			case 3:
				convertView.setOnClickListener(new OptionsShareClickListener(this));
				break;
			case 4:
				convertView.setOnClickListener(new OptionsAboutClickListener(this));
				break;
			case 5:
				convertView.setOnClickListener(new OpenSettingsClickListener(this));
				break;
			case 6:
				convertView.setOnClickListener(new AccountDialogHolder(this));
				break;
			case 7:
				convertView.setOnClickListener(new LogoutHolder(this));
				break;
			default:
				break;
			}
			// A new touch listener is set on every bind so it carries the current position.
			convertView.setOnTouchListener(new ItemTouchListener(this, position));
			this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
		}
		return convertView;
	}
}
