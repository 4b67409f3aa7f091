/*
 * Shows the logged-in user's info from a ServerResponse. bind inflates the layout, builds five
 * order-state cells, starts the avatar and order-count loaders, and stores the shop, whose action
 * group is listed or hidden. Listeners and loaders reach the private state through the static
 * accessors; refreshOrders shows the loading view and counts again.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.RoundImageView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.OrderCountLoader;
import unnamed.OrderItemClickListener;
import unnamed.ServerResponse;
import unnamed.ShopGroup;
import unnamed.ShopInfo;
import unnamed.UserAvatarLoader;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoActivityResultListener;
import unnamed.UserInfoOrderClickListener;

/**
 * The logged-in user's info: avatar and name (a tap opens the user's home page), all orders, the
 * count of orders in each of five states, and the actions of the user's shop.
 */
public class WeShopUserInfoView extends LinearLayout {
	private BaseActivity activity;
	private ServerResponse userInfo;
	private ShopInfo shopInfo;
	/**
	 * Stored and read only through setCurrentAction and getCurrentAction.
	 */
	private int currentAction;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RoundImageView avatarView;
	private View loadingView;
	private LinearLayout groupLayout;
	/**
	 * Always five cells; the getters below each read one fixed index.
	 */
	private final TextView[] countViews = new TextView[5];

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ServerResponse userInfo, String plusParams) {
		this.activity = activity;
		this.userInfo = userInfo;
		inflate(activity, R.layout.weshop_user_info, this);
		avatarView = (RoundImageView) findViewById(R.id.user_info_avatar);
		// The avatar's listener gets the action number 200009.
		avatarView.setOnClickListener(new UserInfoActionClickListener(this, 200009));
		((TextView) findViewById(R.id.item_title)).setText(userInfo.name);
		TextView orders = (TextView) findViewById(R.id.user_info_orders);
		orders.setText(R.string.user_info_orders);
		orders.setOnClickListener(new UserInfoOrderClickListener(this));
		loadingView = findViewById(R.id.user_info_loading);
		groupLayout = (LinearLayout) findViewById(R.id.user_info_group);
		LinearLayout states = (LinearLayout) findViewById(R.id.user_info_states);
		// Five cells are always made, but only the first min(5, group count) get a title and a
		// click listener: with 3 groups, cells 4 and 5 have a badge but no title or listener.
		for (int i = 0; i < countViews.length; i++) {
			// Inflated without a parent; addView below attaches it with an equal-width weight.
			View cell = inflate(activity, R.layout.user_info_state, null);
			countViews[i] = (TextView) cell.findViewById(R.id.badge);
			if (i < userInfo.orderGroups.size()) {
				ShopGroup group = (ShopGroup) userInfo.orderGroups.get(i);
				((TextView) cell.findViewById(R.id.item_subtitle)).setText(group.title);
				cell.setOnClickListener(new OrderItemClickListener(this, group));
			}
			states.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// Replaces the host's earlier result callback.
		activity.resultCallback = new UserInfoActivityResultListener(this);
		// Posted, so the avatar loader runs after bind returns.
		handler.post(new UserAvatarLoader(this));
		// The counts load on their own thread.
		new Thread(new OrderCountLoader(this)).start();
		// Also writes MyApplication.shopId.
		setShopInfo(this, userInfo.shopInfo);
		if (shopInfo != null && shopInfo.group != null) {
			showGroup(shopInfo.group, shopInfo.group.items);
		} else {
			groupLayout.setVisibility(GONE);
		}
	}

	/** Lists the group's actions under its title; a tap opens the action's screen. */
	public void showGroup(ActionGroup group, ArrayList items) {
		// Cleared first so the group can be shown again without duplicate rows.
		groupLayout.removeAllViews();
		TextView title = new TextView(activity);
		title.setText(group.title);
		title.setTextColor(getResources().getColor(R.color.secondary_text));
		groupLayout.addView(title);
		for (int i = 0; i < items.size(); i++) {
			ActionItem item = (ActionItem) items.get(i);
			TextView row = (TextView) inflate(activity, R.layout.user_info_row, null);
			row.setText(item.title);
			// Each row passes its own item's actionType to the listener.
			row.setOnClickListener(new UserInfoActionClickListener(this, item.actionType));
			groupLayout.addView(row);
		}
	}

	/** Counts the orders again, as after their list was open. */
	public static void refreshOrders(WeShopUserInfoView view) {
		// Shown here; refreshOrders does not hide it.
		view.loadingView.setVisibility(VISIBLE);
		new Thread(new OrderCountLoader(view)).start();
	}

	public static void showError(WeShopUserInfoView view, Activity activity, String message) {
		ActionDispatcher.showMessage(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopUserInfoView view) {
		return view.handler;
	}

	public static ServerResponse getUserInfo(WeShopUserInfoView view) {
		return view.userInfo;
	}

	public static RoundImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static int getCurrentAction(WeShopUserInfoView view) {
		return view.currentAction;
	}

	public static void setCurrentAction(WeShopUserInfoView view, int action) {
		view.currentAction = action;
	}

	public static ShopInfo getShopInfo(WeShopUserInfoView view) {
		return view.shopInfo;
	}

	/** Keeps the user's shop, which the login screen's first shop link opens. */
	public static void setShopInfo(WeShopUserInfoView view, ShopInfo shopInfo) {
		view.shopInfo = shopInfo;
		// A shop with id 7 stores "7"; a null shop clears it to null.
		MyApplication.shopId = shopInfo == null ? null : String.valueOf(shopInfo.id);
	}

	public static LinearLayout getGroupLayout(WeShopUserInfoView view) {
		return view.groupLayout;
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static TextView getFirstCountView(WeShopUserInfoView view) {
		return view.countViews[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView view) {
		return view.countViews[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView view) {
		return view.countViews[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView view) {
		return view.countViews[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView view) {
		return view.countViews[4];
	}
}
