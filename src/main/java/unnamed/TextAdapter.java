package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of text bound from maps by key, as SimpleAdapter binds them; items is the list shown. */
public class TextAdapter extends SimpleAdapter {
	public List items;

	public TextAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		items = data;
	}
}
