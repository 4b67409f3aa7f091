/*
 * On refresh, hands the detail the page view already holds to its activity's showDetail, without
 * fetching anything new.
 */
package unnamed;

import cn.zhui.client3244229.view.PersonDetailPageView;

/**
 * 绑定详情数据
 * 
 */
public final class PersonDetailBindCallback implements RefreshCallback {
	private PersonDetailPageView view;
	
	public PersonDetailBindCallback(PersonDetailPageView view){
		this.view = view;
	}

    @Override
    public final void onRefresh() {
        // 绑定详情
        PersonDetailPageView.getActivity(view).showDetail(PersonDetailPageView.getDetail(view));
    }

}
