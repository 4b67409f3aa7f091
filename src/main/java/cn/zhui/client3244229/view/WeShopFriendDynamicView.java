/*
 * A list view that stays empty until bind passes the list's items, together with this view and the
 * activity, to a new adapter; each call to bind replaces the adapter.
 */
package cn.zhui.client3244229.view;

import android.content.Context;
import android.widget.ListView;

import cn.zhui.client3244229.BaseActivity;

import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicList;

/** Friends' news, newest first, as the server lists it. */
public class WeShopFriendDynamicView extends ListView {
	public WeShopFriendDynamicView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, FriendDynamicList list) {
		setAdapter(new FriendDynamicAdapter(this, activity, list.items));
	}
}
