/*
 * Tap on a label row: makes that row's action the grid's current action and reloads the grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CListGridView;

final class LabelClickListener
	implements View.OnClickListener
{
	private ActionItem item;
	private LabelListAdapter adapter;

	LabelClickListener(LabelListAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view)
	{
		// The current action is set first, so the reload uses the tapped label's action.
		CListGridView.setCurrentAction(this.adapter.grid, this.item);
		CListGridView.reload(this.adapter.grid);
	}
}
