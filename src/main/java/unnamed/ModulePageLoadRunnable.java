/*
 * Fetches the module page configuration on a background thread and routes the outcome. Success
 * shows the page and closes the progress dialog. A failed result is posted to the view's handler.
 * An exception clears the loading flag, closes the dialog and posts an error dialog whose retry
 * reruns this runnable.
 */
package unnamed;

import cn.zhui.client3244229.view.ModulePageView;

/**
 * Class - API Call - Loads the page data from the server and posts the result
 */
public final class ModulePageLoadRunnable implements Runnable {
	final ModulePageView view;
	
	public ModulePageLoadRunnable(ModulePageView view){
		super();
		this.view = view;
	}

    public final void run() {
        try {
            // The loading flag turns an overlapping run into a no-op; inside this method it is
            // cleared only in the catch block.
            if (!ModulePageView.isLoading(view)) {
                // 开始加载
                ModulePageView.setLoading(view, true);
                // 得到服务端的配置内容
                ModulePageView.setPageData(view, ServerApi.loadModulePage(
                        ModulePageView.getActivity(view),
                        ModulePageView.getPageId(view), 
                        ModulePageView.getPageArgs(view)));
                // Update the screen after loading is complete
                if(ModulePageView.getPageData(view).apiResult.success){
                	ModulePageView.showPage(view);
                	ModulePageView.getProgressDialog(view).dismiss();
                	return;
                }
                ActionResult result = ModulePageView.getPageData(view).apiResult;
                // Pass content to result handler
                ModulePageView.getHandler(view).post(new ModulePageResultRunnable(this, result));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            ModulePageView.setLoading(view, false);
            ModulePageView.getProgressDialog(view).dismiss();
            // The error dialog goes through the view's error handler so it is built on that
            // handler's thread rather than on this worker.
            ModulePageView.getErrorHandler(view).post(new ModulePageErrorRunnable(this, e));
        }
    }
}
