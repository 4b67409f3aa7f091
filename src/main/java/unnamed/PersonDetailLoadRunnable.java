/*
 * Loads the person detail page on a background thread, with the view's loading flag keeping runs
 * from overlapping. A successful status shows the content, clears the flag and closes the progress
 * dialog. A failed status is posted as a PersonDetailResultRunnable. An exception clears the flag,
 * closes the dialog and posts PersonDetailErrorRunnable, whose retry reruns this runnable.
 */
package unnamed;

import cn.zhui.client3244229.view.PersonDetailPageView;

/**
 * Class - API Call - Loads the detail page from the server and posts PersonDetailResultRunnable on failure
 */
public final class PersonDetailLoadRunnable implements Runnable {
	final PersonDetailPageView view;
	
	public PersonDetailLoadRunnable(PersonDetailPageView view) {
		this.view = view;
	}

    public final void run() {
    	// 防止在同一时间重复运行
    	if(PersonDetailPageView.isLoading(view))
    		return;
    	// 开始加载内容的标记
    	PersonDetailPageView.setLoading(view, true);
		ServerApi.logDebug("ZhuiDebug", "StartLoadingHtml");
        // The request's zid, actionId and actionParam identify the detail to fetch; every other
        // argument is the same fixed value on each call.
        try {
        	// 得到服务端html页面的内容
            PersonDetailPageView.setDetail(view, ServerApi
            		.loadDetailPage(PersonDetailPageView.getActivity(view), 
            				PersonDetailPageView.getRequest(view).zid, 
            				PersonDetailPageView.getRequest(view).actionId, 
            				"",
            				PersonDetailPageView.getRequest(view).actionParam,
            				1,
            				0,
            				"",
            				"",
            				200,
            				PersonDetailPageView.getRequest(view),
            				true));
            ServerApi.logDebug("ZhuiDebug", "EndLoadingHtml");
            // 当服务端返回失败结果时，交给结果处理
            if(!PersonDetailPageView.getDetail(view).status.success){
            	ActionResult result = PersonDetailPageView.getDetail(view).status;
                PersonDetailPageView.getHandler(view).post(new PersonDetailResultRunnable(this, result));
            	return;
            }
            PersonDetailPageView.showContent(view,
					PersonDetailPageView.getActivity(view),
					PersonDetailPageView.getDetail(view).content);
            // 隐藏进度条
            PersonDetailPageView.setLoading(view, false);
            PersonDetailPageView.getProgressDialog(view).dismiss();
        }
        catch (Exception e) {
            e.printStackTrace();
            PersonDetailPageView.setLoading(view, false);
            PersonDetailPageView.getProgressDialog(view).dismiss();
            // The error dialog is posted to the view's handler because a dialog has to be built on
            // a Looper thread, not on this worker.
            PersonDetailPageView.getHandler(view).post(new PersonDetailErrorRunnable(this, e));
        }
    }
}
