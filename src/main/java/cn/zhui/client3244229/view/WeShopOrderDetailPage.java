/*
 * Shows one order, read from the intent's OrderInfo extra into the host's pageData, as a list
 * above a bar of action buttons. The constructor builds the layout, registers the result listener
 * and starts the load task on a new thread. When the order is in, setOrderDetail stores it and
 * showOrderDetail rebuilds the list and buttons on the UI thread. The static accessors give the
 * listener and task classes the page's private state, so setOrderDetail must run before
 * showOrderDetail's posted task does.
 */
package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.ActionItem;
import unnamed.OrderActionClickListener;
import unnamed.OrderCancelClickListener;
import unnamed.OrderDetail;
import unnamed.OrderDetailActivityResultListener;
import unnamed.OrderDetailDismissDialogListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderInfo;
import unnamed.OrderPayClickListener;
import unnamed.ShopOrderAdapter;

/**
 * One order (the host's pageData): its goods, receiver and payment, and a button for each of its
 * actions; the first is the order's cancel action, the second its pay action. The order is loaded
 * again when a screen started from here reports a change (60235).
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private final BaseActivity activity;
	/**
	 * Created without a Looper, so it is bound to the thread that runs the constructor; everything
	 * showOrderDetail posts runs there.
	 */
	private final Handler uiHandler = new Handler();
	private final OrderDetailLoadTask loadTask;
	private final ListView list;
	private final LinearLayout actionBar;
	/**
	 * Null until setOrderDetail; showOrderDetail's posted task reads its actions when it runs.
	 */
	private OrderDetail orderDetail;

	public WeShopOrderDetailPage(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Stored before the loading thread is started below, so the order is in place for the
		// load.
		activity.pageData = (OrderInfo) activity.getIntent().getSerializableExtra("OrderInfo");
		list = new ListView(activity);
		// Height 0 with weight 1, so the list takes all the height the action bar leaves.
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		actionBar = new LinearLayout(activity);
		addView(actionBar);
		loadTask = new OrderDetailLoadTask(this);
		// Replaces any result callback the host held before.
		activity.resultCallback = new OrderDetailActivityResultListener(this);
		// The same Runnable is returned by getLoadTask, so other classes can run the load again.
		new Thread(loadTask).start();
	}

	/** Shows the loaded order; may be called from the loading thread. */
	public void showOrderDetail() {
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				list.setAdapter(new ShopOrderAdapter(WeShopOrderDetailPage.this, activity, orderDetail));
				// Cleared first so that showing a reloaded order does not add a second row of
				// buttons.
				actionBar.removeAllViews();
				for (int i = 0; i < orderDetail.actions.size(); i++) {
					ActionItem action = (ActionItem) orderDetail.actions.get(i);
					Button button = new Button(activity);
					button.setText(action.title);
					// The index picks the listener: 0 gets the cancel listener with its action, 1
					// the pay listener without it, any later index the general one. With three
					// actions the buttons are cancel, pay and a general action.
					button.setOnClickListener(i == 0 ? new OrderCancelClickListener(WeShopOrderDetailPage.this, action)
							: i == 1 ? new OrderPayClickListener(WeShopOrderDetailPage.this)
									: new OrderActionClickListener(WeShopOrderDetailPage.this, action));
					// Width 0 with weight 1 splits the bar evenly; three buttons take a third
					// each.
					actionBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				}
			}
		});
	}

	/** Shows message in a dialog that only closes. */
	public static void showMessage(WeShopOrderDetailPage page, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_info_title).setMessage(message)
				.setNeutralButton(R.string.dialog_close, new OrderDetailDismissDialogListener(page)).show();
	}

	public static BaseActivity getHostActivity(WeShopOrderDetailPage page) {
		return page.activity;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage page) {
		return page.uiHandler;
	}

	public static Runnable getLoadTask(WeShopOrderDetailPage page) {
		return page.loadTask;
	}

	public static OrderDetail getOrderDetail(WeShopOrderDetailPage page) {
		return page.orderDetail;
	}

	public static void setOrderDetail(WeShopOrderDetailPage page, OrderDetail orderDetail) {
		page.orderDetail = orderDetail;
	}
}
