/*
 * Starts BaseActivity to modify the receiver shown in the detail view. The intent carries IsModify
 * true, the current ReceiverInfo and an action item of type 213, and is started for result under
 * request code 60234. The progress dialog is shown before the start call and dismissed right after
 * it on the same thread, so it covers only building and launching the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.view.WeShopReceiverAddressDetailView;

public final class ModifyAddressClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public ModifyAddressClickListener(WeShopReceiverAddressDetailView detailView) {
		this.view = detailView;
	}

	@Override
	public final void onClick(View clickedView) {
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
		ActionItem actionItem = new ActionItem();
		actionItem.type = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
		WeShopReceiverAddressDetailView.getProgressDialog(this.view).dismiss();
	}
}
