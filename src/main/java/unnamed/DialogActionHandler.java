package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

import java.util.ArrayList;

/**
 * The answer to a send, shown on the UI thread: items as a menu (with "More" while the list has
 * further pages, and Close), else the message, whose OK acts by the item's uiControl.
 */
public final class DialogActionHandler implements Runnable {
	final ActionView owner;
	final ActionResponse response;
	final ActionResult result;

	public DialogActionHandler(ActionView owner, ActionResponse response) {
		this.owner = owner;
		this.response = response;
		this.result = response.status;
	}

	@Override
	public final void run() {
		if (result.items.size() > 0) {
			ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
			for (Object item : result.items) {
				labels.add(((ActionItem) item).title);
			}
			if (!result.complete) {
				labels.add(owner.activity.getString(R.string.load_more));
			}
			labels.add(owner.activity.getString(R.string.dialog_close));
			CharSequence[] items = labels.toArray(new CharSequence[0]);
			new AlertDialog.Builder(owner.activity).setTitle(result.message)
					.setItems(items, new ActionDialogClickListener(owner, result, items)).show();
		} else {
			new AlertDialog.Builder(owner.activity).setIcon(R.drawable.info).setTitle(R.string.dialog_info_title)
					.setMessage(result.message).setPositiveButton(R.string.dialog_btn_ok, new DialogFinishClickListener(this))
					.show();
		}
	}
}
