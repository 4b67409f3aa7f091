/*
 * Shows a user's home page from a HomePageResult. The constructor only creates the view; bind
 * inflates the layout, sets the list adapter and registers the view as the host's resumeCallback.
 * onRefresh reloads the profile on a new thread, but only when needRefresh was set through
 * setNeedRefresh; the reload shows the loading view, runs LoadProfileTask and then posts
 * HideViewTask.
 */
package cn.zhui.client3244229.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.ActionItem;
import unnamed.HideViewTask;
import unnamed.HomePageResult;
import unnamed.LoadProfileTask;
import unnamed.PersonalCenterAdapter;
import unnamed.RefreshCallback;
import unnamed.ShowProgressTask;

/**
 * A user's home page: the user's header and contacts. Back from a contact's page, the profile is
 * loaded again.
 */
public class WeShopPersonalCenterView extends LinearLayout implements RefreshCallback {
	private BaseActivity activity;
	private HomePageResult userInfo;
	/**
	 * Bound to the main Looper, so posts from the refresh thread run on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private TextView countView;
	private TextView statusView;
	private View loadingView;
	private boolean needRefresh;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem item, HomePageResult homePage) {
		this.activity = activity;
		this.userInfo = homePage;
		inflate(activity, R.layout.weshop_personal_center, this);
		countView = (TextView) findViewById(R.id.personal_count);
		statusView = (TextView) findViewById(R.id.personal_status);
		loadingView = findViewById(R.id.personal_loading);
		((ListView) findViewById(R.id.personal_list)).setAdapter(new PersonalCenterAdapter(this, activity, homePage));
		// Replaces any resumeCallback the host held before.
		activity.resumeCallback = this;
	}

	@Override
	public void onRefresh() {
		if (!needRefresh) {
			return;
		}
		// Cleared before the thread starts, so a second call before the load ends starts no second
		// load.
		needRefresh = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				uiHandler.post(new ShowProgressTask(WeShopPersonalCenterView.this));
				// Called with run(), not started, so it finishes on this thread before
				// HideViewTask is posted.
				new LoadProfileTask(WeShopPersonalCenterView.this).run();
				uiHandler.post(new HideViewTask(WeShopPersonalCenterView.this));
			}
		}).start();
	}

	public static void showProgress(WeShopPersonalCenterView view) {
		view.loadingView.setVisibility(VISIBLE);
	}

	public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
		view.needRefresh = needRefresh;
	}

	public static BaseActivity getHostActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static HomePageResult getUserInfo(WeShopPersonalCenterView view) {
		return view.userInfo;
	}

	public static Handler getUiHandler(WeShopPersonalCenterView view) {
		return view.uiHandler;
	}

	public static TextView getCountView(WeShopPersonalCenterView view) {
		return view.countView;
	}

	public static TextView getStatusView(WeShopPersonalCenterView view) {
		return view.statusView;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}
}
