/*
 * Offers two payment buttons for the intent's ActionItem; a tap shows a progress dialog and starts
 * a PayTask with the chosen type. Results come back through the PayResultHandler, the stored
 * PayResponse and, for the UnionPay plugin, onActivityResult. Static accessors let those outside
 * classes reach this screen's state.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.PayDoneDialogListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayTask;
import unnamed.ServerApi;

/**
 * The ways to pay the item's order: Alipay (1) or the UnionPay plugin (2). A payment made returns
 * the item's uiControl as this screen's result.
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	/**
	 * Created with this screen so that results posted from the pay work can reach it.
	 */
	private final Handler payHandler = new PayResultHandler(this);
	private PayResponse payResponse;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paylist);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.paylist_title)).setText(actionItem.title);
		findViewById(R.id.paylist_alipay).setOnClickListener(new PayClick(1));
		findViewById(R.id.paylist_unionpay).setOnClickListener(new PayClick(2));
	}

	/**
	 * One listener class serves both buttons; only the pay type differs.
	 */
	private final class PayClick implements View.OnClickListener {
		private final int payType;

		PayClick(int payType) {
			this.payType = payType;
		}

		@Override
		public void onClick(View view) {
			// The dialog is stored so dismissProgressDialog can close it when the payment work
			// ends.
			progressDialog = ServerApi.showProgressDialog(PaylistActivity.this, null, getString(R.string.loading), true);
			new PayTask(PaylistActivity.this, actionItem, PaylistActivity.this, payType).execute();
		}
	}

	/** The UnionPay plugin's answer: "success" ends the payment, anything else says it was not paid. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A missing result intent counts as an empty result, which falls to the not-paid branch;
		// requestCode and resultCode are not consulted.
		String result = data == null ? "" : data.getStringExtra("pay_result");
		if ("success".equals(result)) {
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.Dialog_Title_Notice)
					.setMessage(R.string.Pay_PayOK).setPositiveButton(R.string.Button_Confirm, new PayDoneDialogListener(this))
					.show();
		} else {
			ServerApi.showDialog(this, getString(R.string.Dialog_Title_Notice), getString(R.string.alpay_error_6001),
					R.drawable.pay_error);
		}
	}

	public void dismissProgressDialog() {
		// The dialog is null until a pay button has been tapped, so an early call does nothing.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static Handler getPayHandler(PaylistActivity activity) {
		return activity.payHandler;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(PaylistActivity activity, Dialog dialog) {
		activity.progressDialog = dialog;
	}
}
