/*
 * Tap handler that returns to the app's main activity from a list screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.main;
import cn.zhui.client3244229.view.CListView;

public final class ListHomeClickListener
	implements View.OnClickListener
{
	private CListView list;

	public ListHomeClickListener(CListView list)
	{
		this.list = list;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(CListView.getActivity(this.list), main.class);
		// CLEAR_TOP with SINGLE_TOP brings a running main activity to the front: activities above
		// it close and it gets onNewIntent instead of being created again.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.list).startActivity(intent);
	}
}
