/*
 * Feeds a list of ContactItem rows that each show an avatar, name, time, title and summary. Items
 * with pictures use view type 1 and a DynamicViewHolder whose LayoutImageView grid shows them; the
 * rest use type 0 and a DynamicTextHolder whose badge shows item.count. A holder is built once per
 * inflated row and kept as its tag. Recycled rows reuse the holder, and both kinds share bind for
 * the common fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.component.RoundImageView;
import cn.zhui.client3244229.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/** Friends' news, a row each: news with pictures shows them in a grid, other news its count. */
public final class FriendDynamicAdapter extends BaseAdapter {
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	private final ArrayList items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 when the item has at least one picture, else 0, so the two types match
		// getViewTypeCount. ListView hands back only a convertView of the same type, so a recycled
		// row's tag already holds the matching holder.
		return ((ContactItem) items.get(position)).pictures.size() > 0 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactItem item = (ContactItem) items.get(position);
		// Both types inflate the same layout. Which views are looked up depends only on the holder
		// type.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
			if (getItemViewType(position) == 1) {
				DynamicViewHolder holder = new DynamicViewHolder(view);
				holder.avatarView = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
				holder.contentView = (TextView) convertView.findViewById(R.id.item_subtitle);
				holder.imageGrid = (LayoutImageView) convertView.findViewById(R.id.dynamic_images);
				convertView.setTag(holder);
			} else {
				DynamicTextHolder holder = new DynamicTextHolder(view);
				holder.avatarView = (RoundImageView) convertView.findViewById(R.id.dynamic_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.dynamic_name);
				holder.timeView = (TextView) convertView.findViewById(R.id.dynamic_time);
				holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
				holder.contentView = (TextView) convertView.findViewById(R.id.item_subtitle);
				holder.countView = (TextView) convertView.findViewById(R.id.badge);
				convertView.setTag(holder);
			}
		}
		// This branches on the tag, not on the item, so a row is always filled with the holder
		// that was built for it.
		if (convertView.getTag() instanceof DynamicViewHolder) {
			DynamicViewHolder holder = (DynamicViewHolder) convertView.getTag();
			bind(item, holder.avatarView, holder.nameView, holder.timeView, holder.titleView, holder.contentView);
			holder.imageGrid.setVisibility(View.VISIBLE);
			holder.imageGrid.setImageResource(activity, item.pictures);
		} else {
			DynamicTextHolder holder = (DynamicTextHolder) convertView.getTag();
			bind(item, holder.avatarView, holder.nameView, holder.timeView, holder.titleView, holder.contentView);
			holder.countView.setVisibility(View.VISIBLE);
			// The count is turned into a String first, because TextView.setText(int) would treat
			// the number as a resource id.
			holder.countView.setText("" + item.count);
		}
		return convertView;
	}

	private void bind(ContactItem item, ImageView avatar, TextView name, TextView time, TextView title, TextView content) {
		// The avatar goes through the activity's shared loader with 0 for width and height.
		activity.imageLoader.loadImage(activity, ServerApi.buildImageUrl(activity, item.iconUrl, 0, 0), avatar, 0, 0, null, 0);
		name.setText(item.name);
		time.setText(item.time);
		title.setText(item.title);
		content.setText(item.summary);
	}
}
