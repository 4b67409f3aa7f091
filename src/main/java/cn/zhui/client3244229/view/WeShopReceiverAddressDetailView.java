/*
 * Shows the ReceiverInfo passed in the intent and fills the fields through show. The modify and
 * set-default buttons get their own listeners, and a result of 10001 for request 60234 replaces
 * the address and shows it again.
 */
package cn.zhui.client3244229.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.ActivityResultCallback;
import unnamed.LoadingDialog;
import unnamed.ModifyAddressClickListener;
import unnamed.ReceiverInfo;
import unnamed.SetDefaultAddressClickListener;

/** One receiver address: it can be changed, or made the default address. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final BaseActivity activity;
	private final LoadingDialog progressDialog;
	private final Handler mainHandler = new Handler();
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_receiver_address_detail, this);
		progressDialog = LoadingDialog.create(activity);
		// Must be present: show reads its fields right away.
		receiverInfo = (ReceiverInfo) activity.getIntent().getSerializableExtra("ReceiverInfo");
		show();
		findViewById(R.id.btn_modify).setOnClickListener(new ModifyAddressClickListener(this));
		findViewById(R.id.btn_set_default).setOnClickListener(new SetDefaultAddressClickListener(this));
		// A changed address comes back from the edit screen with 10001.
		activity.resultCallback = new ActivityResultCallback() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 60234 && resultCode == 10001) {
					// Replaces the shown address with the one sent back, then refreshes the views.
					receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
					show();
				}
			}
		};
	}

	/**
	 * Writes every field of receiverInfo; used both at start and after an edit.
	 */
	private void show() {
		((TextView) findViewById(R.id.detail_name)).setText(receiverInfo.receiverName);
		((TextView) findViewById(R.id.detail_mobile)).setText(receiverInfo.mobileNumber);
		((TextView) findViewById(R.id.detail_address)).setText(receiverInfo.fullAddress);
		((TextView) findViewById(R.id.detail_postcode)).setText(receiverInfo.postCode);
		// GONE removes the mark from the layout, not only from sight.
		findViewById(R.id.detail_default).setVisibility(receiverInfo.isDefault ? View.VISIBLE : View.GONE);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Handler getMainHandler(WeShopReceiverAddressDetailView view) {
		return view.mainHandler;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView view) {
		return view.progressDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}
}
