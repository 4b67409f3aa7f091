package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3244229.view.CListGridView;

/**
 * Maps a result-dialog choice to an action. Indexes below the action count dispatch that action,
 * and the index equal to the count retries the load.
 */
public final class ListItemClickListener
	implements DialogInterface.OnClickListener
{
	private ActionResult result;
	private Context context;
	private CharSequence[] items;
	private CListGridView grid;

	public ListItemClickListener(CListGridView paramCListGridView, ActionResult paramActionResult, Context paramContext, CharSequence[] paramArrayOfCharSequence)
	{
		this.grid = paramCListGridView;
		this.result = paramActionResult;
		this.context = paramContext;
		this.items = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		// With 3 actions, choices 0 to 2 dispatch actions, choice 3 reloads unless noRetry is set,
		// and anything else does nothing.
		if (paramInt < this.result.items.size())
			ActionDispatcher.dispatch(this.context, (ActionItem)this.result.items.get(paramInt), null);
		else if ((paramInt == this.result.items.size()) && (!this.result.noRetry))
			new Thread(CListGridView.getLoadTask(this.grid)).start();
		else
		{
			CharSequence[] arrayOfCharSequence = this.items;
		}
	}
}
