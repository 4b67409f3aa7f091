/*
 * Adapter that lists ActionItems as label rows, reusing inflated rows through a ListItemHolder
 * tag. The row at the gallery's selected index gets the selected text colour. Tapping a title
 * hands the item to GalleryListClickListener, which makes it the selected action and refreshes the
 * gallery.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryListAdapter extends BaseAdapter {
	public GalleryListAdapter(CListGalleryView clistgalleryview, ArrayList arraylist) {
		super();
		gallery = clistgalleryview;
		items = arraylist;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		inflater = (LayoutInflater)CListGalleryView.getActivity(clistgalleryview).getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return (long)i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem actionitem = (ActionItem)items.get(i);
		// A null entry gets no binding, and the incoming view, which may be null, is returned as
		// it is.
		if(actionitem != null) {
			ListItemHolder listitemholder;
			// A recycled row is reused only when it carries a tag, and that tag is cast to
			// ListItemHolder; otherwise label_item is inflated and its views are cached in a new
			// holder.
			if(view != null && view.getTag() != null) {
				listitemholder = (ListItemHolder)view.getTag();
			} else {
				listitemholder = new ListItemHolder(this);
				view = inflater.inflate(R.layout.label_item, null);
				listitemholder.title = (TextView)view.findViewById(R.id.label_text);
				listitemholder.icon = (ImageView)view.findViewById(R.id.label_icon);
				view.setTag(listitemholder);
			}
			// Highlight the selected entry
			if(CListGalleryView.getSelectedIndex(gallery) == i)
				listitemholder.title.setTextColor(gallery.getResources().getColor(R.color.label_text_selected));
			else
				listitemholder.title.setTextColor(gallery.getResources().getColor(R.color.label_text_normal));
			// Icon types other than 10 and 11 clear the icon, so a recycled row keeps none of its
			// previous item's.
			if(actionitem.iconType == 10) {
				listitemholder.icon.setImageResource(R.drawable.icon_type_10);
			} else if(actionitem.iconType == 11) {
				listitemholder.icon.setImageResource(R.drawable.icon_type_11);
			} else {
				listitemholder.icon.setImageDrawable(null);
			}
			listitemholder.title.setText(actionitem.title);
			// Only the title is clickable, not the whole row, and its listener is replaced on each
			// bind so it targets the current item.
			listitemholder.title.setOnClickListener(new GalleryListClickListener(this, actionitem));
		}
		return view;
	}

	final CListGalleryView gallery;
	private ArrayList items;
	private LayoutInflater inflater;
}
