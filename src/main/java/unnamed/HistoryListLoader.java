/*
 * Holds a history list view and, on each load call, starts a new thread running an ActionLoader
 * built from this holder.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopMessageHistroyListView;

public class HistoryListLoader
{
	public final WeShopMessageHistroyListView view;

	public HistoryListLoader(WeShopMessageHistroyListView view)
	{
		this.view = view;
	}

	public void load()
	{
        new Thread(new ActionLoader(this)).start();
	}
}
