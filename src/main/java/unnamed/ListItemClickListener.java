/*
 * Handles a choice in a list dialog built from an ActionResult. Positions below the action count
 * dispatch that action, the position right after them reruns the grid load unless retry is turned
 * off, and other positions do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGridView;

public final class ListItemClickListener
	implements DialogInterface.OnClickListener
{
	private ActionResult result;
	private Context context;
	private CharSequence[] items;
	private CListGridView grid;

	public ListItemClickListener(CListGridView grid, ActionResult result, Context context, CharSequence[] items)
	{
		this.grid = grid;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// With two actions, for example, which 0 and 1 dispatch those actions, 2 retries when
		// noRetry is false, and 3 or more fall through.
		if (which < this.result.items.size())
			ActionDispatcher.dispatch(this.context, (ActionItem)this.result.items.get(which), null);
		else if ((which == this.result.items.size()) && (!this.result.noRetry))
			new Thread(CListGridView.getLoadTask(this.grid)).start();
		else
		{
			CharSequence[] arrayOfCharSequence = this.items;
		}
	}
}
