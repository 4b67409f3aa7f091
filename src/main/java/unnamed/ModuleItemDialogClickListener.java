/*
 * Handles a choice in a list dialog whose first entries map one to one onto the result's action
 * items and whose next entry, if present, means retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3244229.view.ModulePageView;

public final class ModuleItemDialogClickListener implements DialogInterface.OnClickListener{
	
	private ModulePageView view;
	private ActionResult result;
	private Context context;
	private CharSequence[] items;
	
	public ModuleItemDialogClickListener(ModulePageView view,
			ActionResult result, Context context, CharSequence[] items) {
		super();
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 action items, indexes 0 to 2 dispatch the matching item, index 3 starts
		// a new load thread unless noRetry is set, and any higher index does nothing.
		if (which < result.items.size()) {
        	ActionItem item = (ActionItem) result.items.get(which);
        	ActionDispatcher.dispatch(context, item, null);
        }
        else if (which == result.items.size() && !result.noRetry){
        	new Thread(ModulePageView.getLoadRunnable(view)).start();
        }
	}
	
}
