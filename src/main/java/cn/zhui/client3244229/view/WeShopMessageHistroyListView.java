/*
 * A list view that starts loading the user's message history as soon as it is built. The loader
 * hands its result to showHistory, which turns each message into a two-line row or shows why
 * loading failed.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cn.zhui.client3244229.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionDispatcher;
import unnamed.ContactItem;
import unnamed.FriendDynamicList;
import unnamed.HistoryListLoader;

/** The user's past messages, each with its time and text. */
public class WeShopMessageHistroyListView extends ListView {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		new HistoryListLoader(this).load();
	}

	/** Lists the history on the UI thread, or tells why it could not be loaded. */
	public static void showHistory(final WeShopMessageHistroyListView view, final FriendDynamicList history) {
		// Posted to the main-looper handler, so the adapter is set and any dialog is shown on the
		// UI thread, even when the loader calls from a background thread.
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				if (history == null || !history.status.success) {
					// A null history has no message of its own, so the generic server error string
					// is shown instead.
					ActionDispatcher.showMessage((Activity) view.getContext(), history == null
							? view.getContext().getString(R.string.toast_server_error) : history.status.message, null);
					return;
				}
				ArrayList rows = new ArrayList();
				for (Object entry : history.items) {
					ContactItem message = (ContactItem) entry;
					HashMap row = new HashMap();
					// The first line joins the time and the title with two spaces; for example,
					// time 10:30 and title Hi give "10:30  Hi".
					row.put("title", message.time + "  " + message.title);
					row.put("text", message.summary);
					rows.add(row);
				}
				view.setAdapter(new SimpleAdapter(view.getContext(), rows, android.R.layout.simple_list_item_2,
						new String[] { "title", "text" }, new int[] { android.R.id.text1, android.R.id.text2 }));
			}
		});
	}
}
