/*
 * On click, passes the contact item's action item to ActionDispatcher with the adapter's activity
 * and a null third argument, then sets the refresh flag on the adapter's personal center view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

final class CallClickListener implements View.OnClickListener {
	private ContactItem item;
	private PersonalCenterAdapter outer;

	CallClickListener(PersonalCenterAdapter adapter, ContactItem contactItem) {
		this.outer = adapter;
		this.item = contactItem;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionDispatcher.dispatch(this.outer.activity, this.item.actionItem, null);
		WeShopPersonalCenterView.setNeedRefresh(this.outer.centerView, true);
	}
}
