/*
 * Does the same as CallClickListener: it dispatches the contact item's action item from the
 * adapter's activity with a null third argument, then flags the personal center view for refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopPersonalCenterView;

final class ContactSummaryClickListener implements View.OnClickListener {
	private ContactItem item;
	private PersonalCenterAdapter outer;

	ContactSummaryClickListener(PersonalCenterAdapter adapter, ContactItem contactItem) {
		this.outer = adapter;
		this.item = contactItem;
	}

	@Override
	public final void onClick(View clickedView) {
		ActionDispatcher.dispatch(this.outer.activity, this.item.actionItem, null);
		WeShopPersonalCenterView.setNeedRefresh(this.outer.centerView, true);
	}
}
