/*
 * Click handler that asks its XListView to refresh; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.component.XListView;

/**刷新事件*/
public final class XListRefreshClickListener implements View.OnClickListener
{
	private XListView listView;
	
	public XListRefreshClickListener(XListView x)
	{
		this.listView = x;
	}
	
	public final void onClick(View v)
	{
		listView.refresh();
	}
}
