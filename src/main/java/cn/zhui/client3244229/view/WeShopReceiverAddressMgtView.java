/*
 * Lists the user's receiver addresses through ReceiverAddressAdapter, with a button that opens the
 * add screen. Every call of the host's resumeCallback runs load, which shows the progress dialog
 * and fetches on a new thread. It then posts the result back through the handler, which swaps in
 * the data and notifies the adapter, or shows an error.
 */
package cn.zhui.client3244229.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverListResponse;
import unnamed.RefreshCallback;
import unnamed.ServerApi;

/**
 * The user's receiver addresses: each row can be picked (it goes back to the caller) or opened;
 * a button adds one. The list is loaded again each time the screen comes back.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private final BaseActivity activity;
	private final LoadingDialog progressDialog;
	private final Handler handler = new Handler();
	private final ReceiverAddressAdapter adapter;
	/**
	 * Starts as an empty response, so the adapter has data before the first load ends.
	 */
	private ReceiverListResponse addressData = new ReceiverListResponse();

	public WeShopReceiverAddressMgtView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_address_mgt, this);
		progressDialog = LoadingDialog.create(activity);
		adapter = new ReceiverAddressAdapter(this, activity);
		((ListView) findViewById(R.id.address_list)).setAdapter(adapter);
		findViewById(R.id.btn_add_address).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity, BaseActivity.class);
				ActionItem item = new ActionItem();
				// Sets type 213 and uses request code 60234; the new list comes from the next
				// load, not from a result callback here.
				item.type = 213;
				intent.putExtra("ActionItem", item);
				activity.startActivityForResult(intent, 60234);
			}
		});
		// Replaces the host's earlier resumeCallback.
		activity.resumeCallback = new RefreshCallback() {
			@Override
			public void onRefresh() {
				load();
			}
		};
	}

	private void load() {
		// Shown on the calling thread; the posted task dismisses it on both success and failure.
		progressDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				ReceiverListResponse data = null;
				try {
					data = ServerApi.loadReceivers(activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final ReceiverListResponse loaded = data;
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();
						// Data is replaced only on success, so a failed load keeps the list shown
						// before.
						if (loaded != null && loaded.result.success) {
							addressData = loaded;
							adapter.notifyDataSetChanged();
						} else {
							ActionDispatcher.showMessage(activity,
									loaded == null ? activity.getString(R.string.toast_server_error) : loaded.result.message, null);
						}
					}
				});
			}
		}).start();
	}

	public static ReceiverListResponse getAddressData(WeShopReceiverAddressMgtView view) {
		return view.addressData;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
