/*
 * Shows the full list's picture items as cards. Each card is made by ActionCardAdapter.bind from
 * the item's image URL and title, with an empty third text and the same imageOptions for every
 * card.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3244229.view.CListFullView;

import java.util.ArrayList;

/** The full list's cards of pictures: the picture across the width and its title. */
public final class PhotoCardAdapter extends BaseAdapter {
	/**
	 * The list is kept by reference and read on every call, so changes to it show at the next
	 * redraw.
	 */
	ArrayList items;
	private final Context context;
	private final String imageOptions;

	PhotoCardAdapter(CListFullView view, Context context, String imageOptions, ArrayList items) {
		this.context = context;
		this.imageOptions = imageOptions;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PhotoItem item = (PhotoItem) items.get(position);
		// convertView is passed on so that bind can reuse a card view.
		return ActionCardAdapter.bind(context, imageOptions, convertView, item.imageUrl, item.title, "");
	}
}
