/*
 * Tap on a shake result: dispatches the first action of the current shake item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.CShakeView;

final class ShakeItemClickListener
	implements View.OnClickListener
{
	private ShakeCardHolder holder;

	ShakeItemClickListener(ShakeCardHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onClick(View view)
	{
		// Always the first action, never a default flag; an item with no actions throws here.
		ActionDispatcher.dispatch(CShakeView.getActivity(this.holder.shakeView), (ActionItem)CShakeView.getShakeItem(this.holder.shakeView).actions.get(0), null);
	}
}
