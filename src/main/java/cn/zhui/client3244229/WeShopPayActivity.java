/*
 * Fetches the order's payment data on a worker thread, using the item's parameter and the common
 * parameters. The result is posted through the handler, and showOrder then shows the amount and
 * makes the pay buttons visible. Both pay buttons read orderConfig, which only a successful
 * showOrder sets. The static getters expose this state to the listeners and to the result handler.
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
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.HttpClient;
import unnamed.OrderPayConfig;
import unnamed.PayCheckClickListener;
import unnamed.PayExitClickListener;
import unnamed.PayManager;
import unnamed.ServerApi;
import unnamed.UrlConfig;
import unnamed.WeShopPayResultHandler;

/**
 * Pays an order: makes it from the item's parameters, then pays it with Alipay or another way
 * (PaylistActivity), after which the server is asked whether the payment arrived. Its exit button
 * leaves for the order list after a prompt.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Created with the activity on the main thread, so its posts run there; both the Alipay call
	 * and the fetched order go through it.
	 */
	private final Handler handler = new WeShopPayResultHandler(this);
	private OrderPayConfig orderConfig;
	private int requestCode;
	private Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The code is 0 when the extra is absent; only getRequestCode reads it, since
		// onActivityResult's parameter shadows this field.
		requestCode = getIntent().getIntExtra("RequestCode", 0);
		((TextView) findViewById(R.id.pay_title)).setText(item.title);
		findViewById(R.id.pay_exit).setOnClickListener(new PayExitClickListener(this));
		findViewById(R.id.pay_alipay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is kept so onPayReturned can close it once the SDK answers.
				progressDialog = ServerApi.showProgressDialog(WeShopPayActivity.this, null, getString(R.string.pay_in_progress), true);
				new PayManager().pay(orderConfig.orderInfo, handler, 1, WeShopPayActivity.this);
			}
		});
		findViewById(R.id.pay_other).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Request code 1; the other payment screen's answer comes back to onActivityResult
				// below.
				startActivityForResult(new Intent(WeShopPayActivity.this, PaylistActivity.class).putExtra("ActionItem",
						orderConfig.payAction), 1);
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// If this throws, nothing is posted, so showOrder never runs and the pay
					// buttons are never made visible by this code.
					final OrderPayConfig config = new OrderPayConfig(HttpClient.request(WeShopPayActivity.this,
							UrlConfig.getBaseUrl(WeShopPayActivity.this, "") + "/weshop/order/WsOrderPay." + UrlConfig.fileExtension
									+ "?" + item.actionParam + UrlConfig.getCommonParams(WeShopPayActivity.this), 0, true, false));
					// showOrder changes views, so it has to run on the main thread and not on this
					// worker.
					handler.post(new Runnable() {
						@Override
						public void run() {
							showOrder(config);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** Shows the order made, or the server's refusal and leaves. */
	private void showOrder(OrderPayConfig config) {
		// On a refusal the server's message is shown and the screen closes, and orderConfig stays
		// null.
		if (!config.status.success) {
			Toast.makeText(this, config.status.message, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		orderConfig = config;
		((TextView) findViewById(R.id.pay_amount)).setText(getString(R.string.pay_amount, config.orderIds,
				getString(R.string.currency_symbol) + config.amount));
		findViewById(R.id.pay_buttons).setVisibility(View.VISIBLE);
	}

	/** Back from another way to pay: unless cancelled, offers to ask the server whether the payment arrived. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, RESULT_OK for instance, brings up the prompt, and that result code is
		// handed to PayCheckClickListener.
		if (resultCode != RESULT_CANCELED) {
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.Dialog_Title_Notice)
					.setMessage(R.string.pay_check_prompt).setPositiveButton(R.string.pay_check, new PayCheckClickListener(this, resultCode))
					.setNegativeButton(R.string.Button_Cancel, null).show();
		}
	}

	/** The payment SDK has answered. */
	public void onPayReturned() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static OrderPayConfig getOrderConfig(WeShopPayActivity activity) {
		return activity.orderConfig;
	}

	/**
	 * This getter and the next two dereference orderConfig, so they must run only after a
	 * successful showOrder.
	 */
	public static long getTradeId(WeShopPayActivity activity) {
		return activity.orderConfig.tradeId;
	}

	public static String getOrderIds(WeShopPayActivity activity) {
		return activity.orderConfig.orderIds;
	}

	public static String getToUid(WeShopPayActivity activity) {
		return activity.orderConfig.toUid;
	}

	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.requestCode;
	}
}
