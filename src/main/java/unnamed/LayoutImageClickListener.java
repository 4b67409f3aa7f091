package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.component.LayoutImageView;

import java.util.List;

/** Opens the picture at index (the second to the eighth of a LayoutImageView) in the viewer, as the first and ninth do. */
public final class LayoutImageClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private Intent intent;
	private List items;
	private int index;

	public LayoutImageClickListener(LayoutImageView layoutImageView, Intent intent, List items, BaseActivity activity, int index) {
		this.intent = intent;
		this.items = items;
		this.activity = activity;
		this.index = index;
	}

	public final void onClick(View view) {
		intent.putExtra("SourceID", ((SourceItem) this.items.get(index)).sourceId);
		activity.startActivity(intent);
	}
}
