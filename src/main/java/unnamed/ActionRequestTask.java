package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.component.LayoutRelative;

/**
 * Opens an action in BaseActivity, which loads its page: mode 1 starts it for a result under
 * request code 60234, any other mode starts it plainly.
 */
public final class ActionRequestTask {
	private final Context context;
	private final ActionItem item;
	private final int mode;
	private final InnerItem innerItem;

	public ActionRequestTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	public void execute() {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);
		intent.putExtra("ActionParam", item.actionParam);
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			context.startActivity(intent);
		}
	}
}
