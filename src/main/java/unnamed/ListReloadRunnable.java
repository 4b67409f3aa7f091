package unnamed;

import cn.zhui.client3244229.view.CListView;

/** Loads the list of a ListActivityResultListener again, from its first page. */
final class ListReloadRunnable implements Runnable {
	private ListActivityResultListener listener;

	ListReloadRunnable(ListActivityResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		CListView.setPage(listener.view, 1);
		CListView.getLoadTask(listener.view).run();
	}
}
