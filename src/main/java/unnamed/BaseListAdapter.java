/*
 * Base for list adapters whose subclasses build each row through getItemView, which getView calls
 * unchanged. The constructor keeps none of its arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3244229.BaseActivity;

import java.util.ArrayList;

/** A list screen's adapter: each row is built by getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(BaseActivity activity, ListConfig config, ArrayList items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	/**
	 * Receives the position, the recycled view and the parent exactly as getView got them.
	 */
	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
