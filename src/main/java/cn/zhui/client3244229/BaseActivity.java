package cn.zhui.client3244229;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.component.ImgTxtButton;
import cn.zhui.client3244229.component.LayoutRelative;
import cn.zhui.client3244229.view.BaseMenuBar;
import cn.zhui.client3244229.view.CShakeView;
import cn.zhui.client3244229.view.WeShopAlbumView;
import cn.zhui.client3244229.view.WeShopAroundDetailView;
import cn.zhui.client3244229.view.WeShopAroundView;
import cn.zhui.client3244229.view.WeShopFriendDynamicView;
import cn.zhui.client3244229.view.WeShopLoginView;
import cn.zhui.client3244229.view.WeShopMessageHistroyListView;
import cn.zhui.client3244229.view.WeShopPersonalCenterView;
import cn.zhui.client3244229.view.WeShopShopHomeView;
import cn.zhui.client3244229.view.WeShopUserInfoView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.ActivityHeaderLayout;
import unnamed.ActivityItemClickListener;
import unnamed.ActivityTabClickListener;
import unnamed.BaseActivityTouchListener;
import unnamed.BundleFiller;
import unnamed.DestroyCallback;
import unnamed.FriendDynamicList;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.MenuBarClickListener;
import unnamed.NoopDialogClickListener;
import unnamed.ProgressAsyncTask;
import unnamed.RefreshCallback;
import unnamed.ServerApi;
import unnamed.ServerResponse;
import unnamed.ShareWebpageTask;
import unnamed.ShopInfo;
import unnamed.UrlConfig;

/**
 * The host of every view screen: a header with the item's title, the tabs of the group it was
 * opened from, the menu bar, and a container for the page the item calls for.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader;
	public ActionItem actionItem;
	public ActivityHeaderLayout header;
	public LayoutRelative container;
	/** What the shown page hands its results, state, resumes and end to; each may stay null. */
	public ActivityResultCallback resultCallback;
	public BundleFiller bundleFiller;
	public RefreshCallback resumeCallback;
	public DestroyCallback destroyCallback;
	private BaseMenuBar menuBar;
	private ArrayList tabItems = new ArrayList();
	private View tabIndicator;
	private int currentTab;
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		imageLoader = new ImageLoader(this);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		InnerItem innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		header = new ActivityHeaderLayout(this, this);
		((FrameLayout) findViewById(R.id.header_container)).addView(header);
		menuBar = (BaseMenuBar) findViewById(R.id.menubar);
		ImgTxtButton shareButton = new ImgTxtButton(this, R.drawable.share, R.string.share);
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				share();
			}
		});
		((ViewGroup) header.findViewById(R.id.header_buttons)).addView(shareButton);
		header.findViewById(R.id.btn_menu).setOnClickListener(new MenuBarClickListener(menuBar));
		menuBar.setDispatcher(new BaseMenuBar.Dispatcher() {
			@Override
			public void dispatch() {
				menuBar.toggle();
				share();
			}
		});
		container = (LayoutRelative) findViewById(R.id.container);
		container.setOnTouchListener(new BaseActivityTouchListener(this));
		tabIndicator = findViewById(R.id.tab_indicator);
		if (innerItem != null && innerItem.showTabs && innerItem.group != null) {
			tabItems = innerItem.group.items;
			addTabs();
		}
		ArrayList menuItems = new ArrayList();
		if (innerItem != null && innerItem.group != null) {
			menuItems.addAll(innerItem.group.items);
		}
		menuBar.setItems(menuItems);
		showItem(actionItem);
		showPage();
	}

	/** Puts the page that the intent calls for (by its extra, else by the item's actionType) into the container. */
	private void showPage() {
		View page = null;
		// issue 17
		if (getIntent().hasExtra("HomePage")) {
			WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
			center.bind(this, actionItem, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
			page = center;
		} else if (getIntent().hasExtra("UserInfo")) {
			WeShopUserInfoView info = new WeShopUserInfoView(this);
			info.a(this, (ServerResponse) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
			page = info;
		} else if (getIntent().hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView news = new WeShopFriendDynamicView(this);
			news.a(this, (FriendDynamicList) getIntent().getSerializableExtra("FriendDynamicList"));
			page = news;
		} else if (actionItem != null && actionItem.actionType == 200001) {
			page = new WeShopLoginView(this);
		} else if (actionItem != null && actionItem.actionType == 1702) {
			page = new WeShopAlbumView(this);
		} else if (actionItem != null && actionItem.actionType == 1704) {
			page = new WeShopMessageHistroyListView(this);
		}
		// issue 20
		if (getIntent().hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
			detail.showDetail(this, (ShopInfo) getIntent().getSerializableExtra("AroundShopDetail"));
			page = detail;
		} else if (actionItem != null && actionItem.actionType == 10) {
			page = new WeShopShopHomeView(this);
		} else if (actionItem != null && actionItem.actionType == 2001) {
			page = new WeShopAroundView(this);
		} else if (actionItem != null && actionItem.actionType == 2002) {
			page = new CShakeView(this);
		}
		if (page != null) {
			container.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}

	private void addTabs() {
		LinearLayout bar = (LinearLayout) findViewById(R.id.tab_bar);
		findViewById(R.id.tab_panel).setVisibility(View.VISIBLE);
		for (int i = 0; i < tabItems.size(); i++) {
			View tab = getLayoutInflater().inflate(R.layout.tab_item, bar, false);
			ActionItem item = (ActionItem) tabItems.get(i);
			ImageView icon = (ImageView) tab.findViewById(R.id.tab_icon);
			((TextView) tab.findViewById(R.id.tab_label)).setText(item.title);
			icon.setOnClickListener(new ActivityItemClickListener(this, i));
			imageLoader.display(this, ServerApi.buildImageUrl(this, item.iconUrl, 0, 0), icon, null, 0, 0, null, 0);
			tab.setOnClickListener(new ActivityTabClickListener(this, i));
			bar.addView(tab);
		}
		ViewGroup.LayoutParams params = tabIndicator.getLayoutParams();
		params.width = getResources().getDisplayMetrics().widthPixels / tabItems.size();
		tabIndicator.setLayoutParams(params);
	}

	/** Shows tab index; with animate the marker slides there, else it jumps. */
	public void selectTab(int index, boolean animate) {
		if (index == currentTab || animating || index >= tabItems.size()) {
			return;
		}
		int distance = (index - currentTab) * tabIndicator.getWidth();
		currentTab = index;
		if (animate && distance != 0) {
			int step = Math.max(1, Math.abs(distance) / 8);
			new ProgressAsyncTask(this).execute(Math.abs(distance), distance < 0 ? -step : step);
		} else {
			moveBy(this, distance);
		}
		showItem((ActionItem) tabItems.get(index));
	}

	private void showItem(ActionItem item) {
		actionItem = item;
		header.titleView.setText(item == null ? "" : item.title);
	}

	/** Shares the shown item through WeChat, to a chat or to the timeline. */
	private void share() {
		final String link = UrlConfig.getBaseUrl(this, "") + "/share?ZID=" + actionItem.zid + "&ActionID=" + actionItem.actionId
				+ "&SourceID=" + actionItem.sourceId;
		String[] scenes = { getString(R.string.share_session), getString(R.string.share_timeline) };
		new AlertDialog.Builder(this).setTitle(R.string.share).setItems(scenes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				new ShareWebpageTask(ServerApi.buildImageUrl(BaseActivity.this, actionItem.imageUrl, 0, 0), link,
						actionItem.title, actionItem.title, which == 1).execute();
			}
		}).setNegativeButton(R.string.cancel, new NoopDialogClickListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCallback != null) {
			resultCallback.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (bundleFiller != null) {
			bundleFiller.write(outState);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null) {
			resumeCallback.onRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		if (destroyCallback != null) {
			destroyCallback.onDestroy();
		}
		super.onDestroy();
	}

	/** A touch on the page closes an open menu bar. */
	public void handleTouch() {
		if (menuBar.isOpen()) {
			menuBar.toggle();
		}
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	public static void moveBy(BaseActivity activity, int offset) {
		activity.tabIndicator.setTranslationX(activity.tabIndicator.getTranslationX() + offset);
	}

	public void setTitleText(String title) {
		header.titleView.setText(title);
	}

	/** Lists the page's own actions in the menu bar. */
	public void showList(ArrayList items) {
		menuBar.setItems(items);
	}
}
