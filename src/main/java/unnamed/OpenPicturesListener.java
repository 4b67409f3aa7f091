/*
 * Click handler that starts BaseActivity with two extras: the page's pictures under Pictures, and
 * a type 200002 action with no parameter under ActionItem. The action is passed in the intent
 * rather than dispatched.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class OpenPicturesListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public OpenPicturesListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getPageData(this.view).pictures);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
