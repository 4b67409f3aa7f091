/*
 * UI-thread follow-up for a load whose server status reports failure: it shows the grid's result
 * dialog for that status.
 */
package unnamed;

import cn.zhui.client3244229.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridResultDialogTask
	implements Runnable
{
	private ActionResult result;
	private String text;
	private GridLoadTask task;

	GridResultDialogTask(GridLoadTask task, ActionResult result, String text)
	{
		this.task = task;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run()
	{
		// The dialog is driven by the status object; the message text kept in this task goes only
		// into the local row map built below.
		this.task.grid.showResultDialog(CListGridView.getActivity(this.task.grid), this.result);
		ArrayList rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("text", this.text);
		rows.add(row);
	}
}
