/*
 * Lists the user's coupons in an XListView, loading a further page each time the list is scrolled
 * to its end, or the usable ones in a single load when that filter is on. Loading runs on new
 * threads through loader classes that write back through the static setters and post to the
 * CouponHandler; refreshList then shows the result. When the screen is reached again with an offer
 * item, it asks to accept or reject that offer. currentPage, the lastPage flag and the coupons
 * list are the state these pieces share.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zhui.client3244229.component.XListView;

import java.util.ArrayList;

import unnamed.AcceptCouponTask;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDrawRunnable;
import unnamed.CouponDismissListener;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoader;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoader;
import unnamed.CouponRetryRunnable;
import unnamed.DismissClickListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons, page by page (or only those usable now), with the coupons offered to me after them.
 * A coupon is drawn by its code; one offered to me is accepted or rejected.
 */
public class MyCouponActivity extends Activity {
	/**
	 * The handler is built with this screen; loads and retries are posted to it rather than run
	 * inline.
	 */
	private final Handler handler = new CouponHandler(this);
	private ActionItem actionItem;
	private XListView listView;
	private View emptyView;
	private Dialog progressDialog;
	private CouponAdapter adapter;
	private ArrayList coupons = new ArrayList();
	private CouponListResponse pageResponse;
	/**
	 * Pages count from 1; refresh sets it back there and each scroll to the end adds one.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private boolean usableOnly;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_coupon);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		((TextView) findViewById(R.id.coupon_screen_title)).setText(actionItem.title);
		listView = (XListView) findViewById(R.id.coupon_list);
		emptyView = findViewById(R.id.coupon_empty);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires when the last row is on screen; an empty list never pages, and lastPage
				// blocks further pages.
				if (first + visible >= total && !listView.lastPage && coupons.size() > 0) {
					// Set before the load is posted so that repeated scroll events while it runs
					// do not ask for the same page again.
					listView.lastPage = true;
					currentPage++;
					handler.post(new CouponLoadRunnable(MyCouponActivity.this));
				}
			}
		});
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the empty view retries the load.
				handler.post(new CouponRetryRunnable(MyCouponActivity.this));
			}
		});
		findViewById(R.id.coupon_usable).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				usableOnly = !usableOnly;
				((Button) view).setText(usableOnly ? R.string.coupon_all : R.string.coupon_usable);
				refresh(MyCouponActivity.this);
			}
		});
		findViewById(R.id.coupon_draw).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Dialog dialog = couponDialog(getString(R.string.coupon_code_prompt));
				EditText code = (EditText) dialog.findViewById(R.id.coupon_code);
				// The shared dialog keeps the code field hidden; only drawing shows it.
				code.setVisibility(View.VISIBLE);
				dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponCodeSubmitListener(MyCouponActivity.this, code, dialog));
				dialog.findViewById(R.id.coupon_cancel).setOnClickListener(new DismissClickListener(MyCouponActivity.this, dialog));
				dialog.show();
			}
		});
		// The first page is loaded through the handler, and an offer carried by the launching
		// intent is prompted for as well.
		handler.post(new CouponLoadRunnable(this));
		promptOffer(getIntent());
	}

	/** A coupon offered to me opens this screen again (single top): ask to accept or reject it. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		promptOffer(intent);
	}

	private void promptOffer(Intent intent) {
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		// Only items of action type 1902 are offers; any other intent, or one without an item,
		// leaves the screen as it is.
		if (item == null || item.actionType != 1902) {
			return;
		}
		// Prefixing "?" makes the parameter string a query that Uri can parse: "LogID=12" becomes
		// "?LogID=12", whose LogID is 12. The parameter must carry a numeric LogID.
		final int logId = Integer.parseInt(Uri.parse("?" + item.actionParam).getQueryParameter("LogID"));
		new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(item.title)
				.setMessage(R.string.coupon_offer_prompt)
				.setPositiveButton(R.string.coupon_accept, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Accepting and rejecting run on their own threads; the neutral button
						// only closes the dialog.
						new Thread(new AcceptCouponTask(MyCouponActivity.this, logId)).start();
					}
				}).setNegativeButton(R.string.coupon_reject, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new Thread(new RejectCouponTask(MyCouponActivity.this, logId)).start();
					}
				}).setNeutralButton(R.string.Button_Cancel, null).show();
	}

	/** The dialog of this screen: a message, a code field (hidden) and OK and cancel buttons. */
	private Dialog couponDialog(String message) {
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.Dialog_Title_Notice);
		dialog.setContentView(R.layout.coupon_dialog);
		((TextView) dialog.findViewById(R.id.coupon_dialog_text)).setText(message);
		return dialog;
	}

	private CouponItem findCoupon(int couponId) {
		// Returns the first coupon with that id, or null when none is loaded.
		for (int i = 0; i < coupons.size(); i++) {
			if (((CouponItem) coupons.get(i)).couponId == couponId) {
				return (CouponItem) coupons.get(i);
			}
		}
		return null;
	}

	/** Loads the list: the page currentPage of all my coupons, or at once those usable now. */
	public static void loadCoupons(MyCouponActivity activity) {
		// The usable list comes in one load, so it is marked as the last page to keep scrolling
		// from asking for more.
		activity.listView.lastPage = activity.usableOnly;
		new Thread(activity.usableOnly ? (Runnable) new CouponListLoader(activity) : new CouponPageLoader(activity)).start();
	}

	/** Loads the list again from its first page. */
	public static void refresh(MyCouponActivity activity) {
		activity.currentPage = 1;
		loadCoupons(activity);
	}

	/** Shows the coupons loaded: a first page anew, a later page added below. */
	public static void refreshList(MyCouponActivity activity) {
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// A first page or a missing adapter gets a new adapter over the current coupons list; a
		// later page only notifies, so its rows appear only if they were put into that same list
		// object.
		if (activity.adapter == null || activity.currentPage <= 1) {
			activity.adapter = new CouponAdapter(activity, activity, activity.coupons);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
	}

	public static void drawCoupon(MyCouponActivity activity, String code) {
		// Kept in the field so that the code ending the draw can dismiss it through
		// getProgressDialog.
		activity.progressDialog = LoadingDialog.create(activity);
		activity.progressDialog.show();
		new Thread(new CouponDrawRunnable(activity, code)).start();
	}

	/** Tells what was drawn; closing the dialog loads the list again. */
	public static void showDrawResult(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = activity.couponDialog(activity.getString(R.string.coupon_drawn, coupon.title));
		// With the cancel button gone, OK is the only way to close it.
		dialog.findViewById(R.id.coupon_cancel).setVisibility(View.GONE);
		dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponDismissListener(activity, dialog));
		dialog.show();
	}

	public static void showCouponDetail(MyCouponActivity activity, int couponId) {
		// The id must belong to a loaded coupon.
		CouponItem coupon = activity.findCoupon(couponId);
		// Coupons with a validity show "start - end"; others show the no-expiry text.
		String validity = coupon.hasValidity ? coupon.startDate + " - " + coupon.endDate : activity.getString(R.string.coupon_no_expiry);
		new AlertDialog.Builder(activity).setTitle(coupon.title)
				.setMessage(activity.getString(R.string.coupon_amount_format, coupon.value, coupon.limit) + "\n"
						+ activity.getString(R.string.coupon_valid_prefix) + validity + "\n" + coupon.note)
				.setPositiveButton(R.string.Button_Confirm, null).show();
	}

	/** Spends the coupon: opens the shopping cart with it. */
	public static void useCoupon(MyCouponActivity activity, int couponId) {
		ActionItem cart = new ActionItem();
		cart.actionType = 1500;
		cart.title = activity.getString(R.string.coupon_use);
		// The coupon travels as a query-style parameter, for example CouponID=7.
		cart.actionParam = "CouponID=" + couponId;
		ActionDispatcher.dispatch(activity, cart, null);
	}

	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static XListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static Dialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.pageResponse = response;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}
}
