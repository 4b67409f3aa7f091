package unnamed;

import cn.zhui.client3244229.view.PersonDetailPageView;

/**
 * Internal Class - Hands a failed ActionResult to the detail view
 */
final class PersonDetailResultRunnable implements Runnable {
	//Private Vars
    private PersonDetailLoadRunnable loader;
	private ActionResult result;
	/**
	 * Default Constructor for PersonDetailResultRunnable
	 * @param loadRunnable - Pointer to Loader
	 * @param result - Pointer to the ActionResult
	 */
	PersonDetailResultRunnable(PersonDetailLoadRunnable loadRunnable, ActionResult result) {
		super();
		this.loader = loadRunnable;
		this.result = result;
	}
	
	/**
	 * Runs on the handler's thread, handing the failed result and the activity to the detail view.
	 */
	public final void run() {
		//传入详情页面和服务器返回内容，更新页面
		loader.view.showResult(PersonDetailPageView.getActivity(loader.view), result);
    }
}
