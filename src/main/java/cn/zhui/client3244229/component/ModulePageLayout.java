package cn.zhui.client3244229.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3244229.R;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CommonUtils;
import unnamed.GridPageLayout;
import unnamed.ImageLoader;
import unnamed.ListPageLayout;
import unnamed.ModuleItemHolder;
import unnamed.ModulePage;
import unnamed.ServerApi;

/**
 * A module page's items: a grid of icons with titles, or a list whose rows also carry an on/off
 * choice that checks or unchecks the row. Tapping an item opens it.
 */
public class ModulePageLayout extends LinearLayout {
	/** One Boolean a row: whether its choice is on. */
	private final ArrayList checkedStates = new ArrayList();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static ArrayList getCheckedStates(ModulePageLayout layout) {
		return layout.checkedStates;
	}

	/** Shows the page's items in its style, each row checked to begin with. */
	public void drawItems(ModulePage page, Activity activity) {
		removeAllViews();
		checkedStates.clear();
		for (int i = 0; i < page.items.size(); i++) {
			checkedStates.add(Boolean.TRUE);
		}
		AbsListView view;
		if (page.style == 1) {
			ListPageLayout list = new ListPageLayout(this, activity);
			addView(list);
			view = list.listView;
		} else {
			GridPageLayout grid = new GridPageLayout(this, activity);
			addView(grid);
			view = grid.gridView;
		}
		view.setAdapter(new ItemAdapter(activity, page.items, page.style == 1));
	}

	private final class ItemAdapter extends BaseAdapter {
		private final Activity activity;
		private final ArrayList items;
		private final boolean list;
		private final ImageLoader imageLoader;

		ItemAdapter(Activity activity, ArrayList items, boolean list) {
			this.activity = activity;
			this.items = items;
			this.list = list;
			imageLoader = new ImageLoader(activity);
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
		public View getView(int position, View convertView, ViewGroup parent) {
			final ActionItem item = (ActionItem) items.get(position);
			int gap = CommonUtils.dpToPx(activity, 8);
			LinearLayout row = new LinearLayout(activity);
			row.setOrientation(list ? HORIZONTAL : VERTICAL);
			row.setGravity(Gravity.CENTER);
			row.setPadding(gap, gap, gap, gap);
			RoundImageView icon = new RoundImageView(activity);
			int size = CommonUtils.dpToPx(activity, 48);
			row.addView(icon, new LayoutParams(size, size));
			TextView title = new TextView(activity);
			title.setText(item.title);
			title.setTextColor(getResources().getColor(R.color.list_text));
			title.setPadding(gap, 0, gap, 0);
			row.addView(title, list ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1) : new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			if (list) {
				Spinner choice = new Spinner(activity);
				choice.setAdapter(ArrayAdapter.createFromResource(activity, R.array.module_item_choices,
						android.R.layout.simple_spinner_item));
				choice.setSelection(Boolean.TRUE.equals(checkedStates.get(position)) ? 0 : 1);
				new ModuleItemHolder(ModulePageLayout.this, position, choice);
				row.addView(choice);
			}
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					ActionDispatcher.dispatch(activity, item, null);
				}
			});
			imageLoader.display(activity, ServerApi.buildImageUrl(activity, item.iconUrl, 0, 0), icon, "", 0, 0, null, 2);
			return row;
		}
	}
}
