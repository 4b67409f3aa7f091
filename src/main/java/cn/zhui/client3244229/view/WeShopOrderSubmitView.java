/*
 * Builds and submits an order for one product. The constructor reads the item's query and BuyCount
 * into SubmitParams, inflates the layout, wires the count, coupon, receiver and submit controls,
 * and requests the order. loadOrder fetches on a new thread, and setSubmitInfo fills every view
 * from the result. The shown total is the server total less the coupon and bonus discounts held
 * here; applyDiscount and revertDiscount move it by a given amount.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.MyRange;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.CommonUtils;
import unnamed.DialogDismissClickListener;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitCouponListener;
import unnamed.OrderSubmitDismissDialogListener;
import unnamed.OrderSubmitInfo;
import unnamed.OrderSubmitInfoLoader;
import unnamed.PriceInfo;
import unnamed.RangeClickListener;
import unnamed.ReceiverInfo;
import unnamed.SubmitItemAdapter;

/**
 * An order of one product: its receiver (chosen in the address list), the count (chosen with a
 * stepper), the coupon, the price rows and the total after discounts, and the button that submits it.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	/** What the order is asked with: the item's own query, the count, the coupon (-1: none) and the receiver (-1: the default). */
	public static class SubmitParams {
		/**
		 * Passed on as a query string; BuyCount is read from it below.
		 */
		public String query;
		public int count = 1;
		public int couponId = -1;
		public int receiverId = -1;
	}

	private final BaseActivity activity;
	private final SubmitParams params = new SubmitParams();
	/**
	 * Null until the first load is shown; the coupon and count dialogs read it, so they depend on
	 * that load.
	 */
	private OrderSubmitInfo submitInfo;
	/**
	 * Set to the server total less both discounts in setSubmitInfo, then shifted by applyDiscount
	 * and revertDiscount.
	 */
	private double totalPrice;
	private double couponDiscount;
	private double bonusDiscount;
	private final TextView countText;
	private final TextView totalView;

	public WeShopOrderSubmitView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		params.query = activity.actionItem.actionParam;
		// Bought from the product page, the order starts at the count chosen there.
		String buyCount = Uri.parse("?" + params.query).getQueryParameter("BuyCount");
		// Prefixing "?" makes the whole string the Uri's query: "a=1&BuyCount=3" gives a count of
		// 3, no BuyCount gives 1. A value that is not a number makes parseInt throw
		// NumberFormatException.
		params.count = buyCount == null ? 1 : Integer.parseInt(buyCount);
		inflate(activity, R.layout.weshop_order_submit, this);
		countText = (TextView) findViewById(R.id.submit_count);
		totalView = (TextView) findViewById(R.id.submit_total);
		countText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showCountDialog();
			}
		});
		findViewById(R.id.submit_coupon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The choices are the current order's coupon items; an OrderSubmitCouponListener
				// for this view handles the pick.
				new AlertDialog.Builder(WeShopOrderSubmitView.this.activity).setTitle(R.string.coupon_choose)
						.setAdapter(new SubmitItemAdapter(WeShopOrderSubmitView.this, WeShopOrderSubmitView.this.activity,
								submitInfo.couponInfo.items), new OrderSubmitCouponListener(WeShopOrderSubmitView.this))
						.show();
			}
		});
		findViewById(R.id.submit_receiver).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens BaseActivity with an ActionItem of actionType 1800; request code 60234 is
				// the one the result callback below checks.
				Intent intent = new Intent(WeShopOrderSubmitView.this.activity, BaseActivity.class);
				ActionItem item = new ActionItem();
				item.actionType = 1800;
				intent.putExtra("ActionItem", item);
				WeShopOrderSubmitView.this.activity.startActivityForResult(intent, 60234);
			}
		});
		// The address picked there comes back with 10002; the order is asked again for it.
		activity.resultCallback = new ActivityResultCallback() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 60234 && resultCode == 10002) {
					// Only the receiver changes; the reload then fetches prices for the new
					// address with the same count and coupon.
					params.receiverId = ((ReceiverInfo) data.getSerializableExtra("ReceiverInfo")).id;
					loadOrder(WeShopOrderSubmitView.this);
				}
			}
		};
		findViewById(R.id.submit_button).setOnClickListener(new OrderSubmitClickListener(this));
		loadOrder(this);
	}

	/** Asks for the count with a stepper that shows what it comes to; OK keeps it. */
	private void showCountDialog() {
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.Dialog_Title_Notice);
		dialog.setContentView(R.layout.coupon_dialog);
		final TextView sum = (TextView) dialog.findViewById(R.id.coupon_dialog_text);
		MyRange range = new MyRange(activity);
		// The stepper is capped at the stock: with a stock of 5 the count cannot go above 5.
		range.setMaxValue(submitInfo.stock);
		range.setOnChangeListener(new MyRange.OnChangeListener() {
			@Override
			public void onChange(int value) {
				// Shows what the count comes to at the unit price; price 12.5 at value 3 passes
				// 37.5 to formatTwoDecimals.
				sum.setText(getCurrencySymbol(WeShopOrderSubmitView.this) + CommonUtils.formatTwoDecimals(submitInfo.price * value));
			}
		});
		// Starts from the count already chosen.
		range.setValue(params.count);
		((LinearLayout) sum.getParent()).addView(range, 1);
		// OK is handled by RangeClickListener, which gets both the dialog and the stepper.
		dialog.findViewById(R.id.coupon_ok).setOnClickListener(new RangeClickListener(this, dialog, range));
		dialog.findViewById(R.id.coupon_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
		dialog.show();
	}

	/** Asks for what the order comes to at its count, coupon and receiver, and shows it. */
	public static void loadOrder(WeShopOrderSubmitView view) {
		// Each call starts a new thread; the loader gets an OrderSubmitCouponListener built for
		// this view.
		new Thread(new OrderSubmitInfoLoader(new OrderSubmitCouponListener(view))).start();
	}

	/** Shows info: the total is its total less the discounts applied so far. */
	public static void setSubmitInfo(WeShopOrderSubmitView view, OrderSubmitInfo info) {
		view.submitInfo = info;
		view.findViewById(R.id.submit_content).setVisibility(VISIBLE);
		// The discounts stay across reloads: a total of 100 with a coupon discount of 10 and a
		// bonus of 5 shows 85.
		view.totalPrice = info.totalPrice - view.couponDiscount - view.bonusDiscount;
		((TextView) view.findViewById(R.id.submit_title)).setText(info.title);
		((TextView) view.findViewById(R.id.submit_receiver)).setText(info.receiver);
		view.countText.setText(view.getResources().getString(R.string.order_count_format, Integer.valueOf(view.params.count)));
		((TextView) view.findViewById(R.id.submit_coupon)).setText(info.couponInfo.selected == null
				? view.getResources().getString(R.string.coupon_choose) : info.couponInfo.selected.title);
		LinearLayout rows = (LinearLayout) view.findViewById(R.id.submit_prices);
		// Cleared first so that reloading does not pile up price rows.
		rows.removeAllViews();
		for (int i = 0; i < info.prices.size(); i++) {
			PriceInfo price = (PriceInfo) info.prices.get(i);
			TextView row = new TextView(view.activity);
			// The row prints price.value as it is, while the total goes through formatTwoDecimals.
			row.setText(price.label + ": " + getCurrencySymbol(view) + price.value);
			rows.addView(row);
		}
		view.totalView.setText(getCurrencySymbol(view) + CommonUtils.formatTwoDecimals(view.totalPrice));
	}

	public static OrderSubmitInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.submitInfo;
	}

	public static SubmitParams getSubmitParams(WeShopOrderSubmitView view) {
		return view.params;
	}

	public static BaseActivity getHostActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.countText;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.getResources().getString(R.string.currency_symbol);
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	/** Takes a discount off the total. */
	public static void applyDiscount(WeShopOrderSubmitView view, double discount) {
		// Changes only the total; couponDiscount and bonusDiscount are set apart through their
		// setters.
		view.totalPrice -= discount;
	}

	/** Puts a discount taken off back on the total. */
	public static void revertDiscount(WeShopOrderSubmitView view, double discount) {
		// Undoes applyDiscount for the same amount: 85 less 5 is 80, and adding 5 back gives 85.
		view.totalPrice += discount;
	}

	public static double getCouponDiscount(WeShopOrderSubmitView view) {
		return view.couponDiscount;
	}

	public static void setCouponDiscount(WeShopOrderSubmitView view, double discount) {
		view.couponDiscount = discount;
	}

	public static double getBonusDiscount(WeShopOrderSubmitView view) {
		return view.bonusDiscount;
	}

	public static void setBonusDiscount(WeShopOrderSubmitView view, double discount) {
		view.bonusDiscount = discount;
	}

	public static void showMessage(WeShopOrderSubmitView view, Activity activity, String message) {
		// Closing is handled by OrderSubmitDismissDialogListener with this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.Dialog_Title_Notice)
				.setMessage(message).setPositiveButton(R.string.Button_Confirm, new OrderSubmitDismissDialogListener(view)).show();
	}
}
