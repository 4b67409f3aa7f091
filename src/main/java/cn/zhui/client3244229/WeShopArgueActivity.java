/*
 * Shows the dispute screen for the order carried in the intent's "ActionItem" extra, with a
 * message box, a submit button and a close button. Both click listeners get the order, the message
 * field and the progress dialog through the static getters below. All three are set in onCreate,
 * before either listener can fire, so the getters return null only if called before it runs.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueCloseListener;
import unnamed.ArgueSubmitListener;
import unnamed.LoadingDialog;

/** Opens a dispute on an order (the item's parameter names it) with the buyer's message. */
public class WeShopArgueActivity extends Activity {
	private ActionItem order;
	private EditText messageInput;
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		// The title is read from it on the next line, so the extra has to be present.
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.argue_title)).setText(order.title);
		messageInput = (EditText) findViewById(R.id.argue_message);
		progressDialog = LoadingDialog.create(this);
		findViewById(R.id.btn_argue_submit).setOnClickListener(new ArgueSubmitListener(this));
		findViewById(R.id.btn_argue_close).setOnClickListener(new ArgueCloseListener(this));
	}

	public static ActionItem getOrder(WeShopArgueActivity activity) {
		return activity.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}

	public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}
}
