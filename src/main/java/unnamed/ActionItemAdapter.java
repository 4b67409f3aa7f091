/*
 * Binds a list of ActionItem objects to rows of the main activity's action list, reusing recycled
 * rows through a ViewHolder kept as the view tag. For each row it picks an icon URL size from the
 * screen density, loads the icon through the activity's image loader and attaches a click
 * listener. The static MyApplication.channel decides the layout: in channel 26 every row is an
 * item and may show a badge from MyApplication.badgeCount, otherwise the last row becomes a fixed
 * options entry.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.main;

import java.util.ArrayList;

public final class ActionItemAdapter extends BaseAdapter {
	final main activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ActionItemAdapter(main actionListActivity, Context context, ArrayList arrayList) {
		this.activity = actionListActivity;
		this.context = context;
		this.items = arrayList;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row ids are just positions, so they are not stable when the list changes.
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Each element must be an ActionItem; anything else fails the cast.
		ActionItem actionItem = (ActionItem) this.items.get(position);
		ViewHolder viewHolder;
		// A recycled row is reused only when its tag is a ViewHolder; otherwise a new row is
		// inflated and its holder attached as the tag.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
			viewHolder = new ViewHolder(this);
			View inflate = this.inflater.inflate(R.layout.actionlist_item_xxhdpi, null);
			inflate.findViewById(R.id.lv_item);
			viewHolder.icon = (ImageView) inflate.findViewById(R.id.iv_icon);
			viewHolder.title = (TextView) inflate.findViewById(R.id.tv_text);
			viewHolder.badge = (TextView) inflate.findViewById(R.id.tv_hasnew);
			inflate.setTag(viewHolder);
			view = inflate;
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		DisplayMetrics displayMetrics = new DisplayMetrics();
		// Example: at density 1.5 an icon URL containing "32x32" becomes the "96x96" variant; a
		// density not in the chain, such as 3.0, falls back to "64x64". The floats are compared
		// exactly, so only 0.75, 1.0, 1.5 and 2.0 pick their own size.
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Pick the icon size matching the screen density
		String replace = displayMetrics.density == 0.75f ? actionItem.iconUrl.replace("32x32", "48x48") : displayMetrics.density == 1.0f ? actionItem.iconUrl.replace("32x32", "64x64") : displayMetrics.density == 1.5f ? actionItem.iconUrl.replace("32x32", "96x96") : displayMetrics.density == 2.0f ? actionItem.iconUrl.replace("32x32", "128x128") : actionItem.iconUrl.replace("32x32", "64x64");
		viewHolder.title.setText(actionItem.title);
		// Outside channel 26 the last position does not show its item: it gets a fixed icon and
		// title and opens the options screen, while every other row loads its icon and dispatches
		// its item.
		if (MyApplication.channel != 26) {
			if (position != this.items.size() - 1) {
				this.activity.imageLoader.display(this.context, ServerApi.buildImageUrl(this.context, replace, 0, 0), viewHolder.icon, null, 0, 0, null, 0);
				view.setOnClickListener(new ActionItemClickListener(this, actionItem));
			} else {
				viewHolder.icon.setImageResource(R.drawable.item_option);
				viewHolder.title.setText(this.activity.getResources().getString(R.string.action_item_option));
				view.setOnClickListener(new OpenOptionsClickListener(this));
			}
		} else {
			// In channel 26 there is no options row; the badge shows only for the item with code
			// 250, when badges are enabled and the count is above zero.
			this.activity.imageLoader.display(this.context, ServerApi.buildImageUrl(this.context, replace, 0, 0), viewHolder.icon, null, 0, 0, null, 0);
			// The badge is set on every bind, because recycled rows would otherwise keep another
			// row's badge.
			if (main.isBadgeEnabled(this.activity) && actionItem.code == 250 && MyApplication.badgeCount > 0) {
				viewHolder.badge.setVisibility(View.VISIBLE);
				viewHolder.badge.setText(MyApplication.badgeCount + "");
			} else {
				viewHolder.badge.setVisibility(View.GONE);
			}
			view.setOnClickListener(new ActionClickListener(this, actionItem));
		}
		return view;
	}
}
