package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Placeholder for issue 14's BaseListAdapter: a list adapter whose rows come from getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {
	public BaseListAdapter(Context context, ListConfig config, ArrayList items) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
