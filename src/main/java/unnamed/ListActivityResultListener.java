/*
 * Reloads a CListView when the activity started with request code 60234 returns, only for an item
 * with actionType 261 and whatever the resultCode. The adapter is emptied and notified at once,
 * then ListReloadRunnable runs on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3244229.view.CListView;

public final class ListActivityResultListener implements ActivityResultCallback {
	public ListActivityResultListener(CListView clistview, ActionItem actionitem) {
		view = clistview;
		item = actionitem;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 60234 && item.actionType == 261) {
			CListView.getListAdapter(view).items.clear();
			CListView.getListAdapter(view).notifyDataSetChanged();
			Thread thread = new Thread(new ListReloadRunnable(this));
			thread.start();
		}
	}

	/**
	 * Package-visible so ListReloadRunnable can reach the list view through this listener.
	 */
	final CListView view;
	private ActionItem item;
}
