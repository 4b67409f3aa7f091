package unnamed;

import cn.zhui.client3244229.view.ModulePageView;

/**
 * Internal Class - Hands a failed ActionResult to the page view
 */
final class ModulePageResultRunnable implements Runnable {
	//Private Vars
    private ModulePageLoadRunnable loader;
	private ActionResult result;
	/**
	 * Default Constructor for ModulePageResultRunnable
	 * @param loadRunnable - Pointer to Loader
	 * @param result - Pointer to the ActionResult
	 */
	ModulePageResultRunnable(ModulePageLoadRunnable loadRunnable, ActionResult result){
		super();
		this.loader = loadRunnable;
		this.result = result;
	}
    /**
     * Runs on the handler's thread and passes the failed result, with the page's activity, to
     * showResult.
     */
    public final void run() {
    	loader.view.showResult(ModulePageView.getActivity(loader.view), result);
    }
}
