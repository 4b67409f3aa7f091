/*
 * Lets a load request rerun the detail page by calling PersonDetailPageView.reload with the view
 * and its activity.
 */
package unnamed;

import cn.zhui.client3244229.view.PersonDetailPageView;

/**
 * 重新加载详情信息
 */
public final class PersonDetailReloadCallback implements LoadCallback {
	private PersonDetailPageView view;
	
	public PersonDetailReloadCallback(PersonDetailPageView view){
		this.view = view;
	}

    @Override
    public final void onLoad() {
        // Perform the update
        PersonDetailPageView.reload(view, PersonDetailPageView.getActivity(view));
    }

}
