package cn.zhui.client3244229;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.component.ImgTxtButton;
import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.component.LayoutRelative;
import cn.zhui.client3244229.view.ActionView;
import cn.zhui.client3244229.view.BaseMenuBar;
import cn.zhui.client3244229.view.CListFullView;
import cn.zhui.client3244229.view.CListGalleryView;
import cn.zhui.client3244229.view.CListGridImgTxtView;
import cn.zhui.client3244229.view.CListGridView;
import cn.zhui.client3244229.view.CListMapView;
import cn.zhui.client3244229.view.CListView;
import cn.zhui.client3244229.view.WeShopEvaluationView;
import cn.zhui.client3244229.view.WeShopLogisticView;
import cn.zhui.client3244229.view.WeShopMyOrderView;
import cn.zhui.client3244229.view.WeShopOrderDetailPage;
import cn.zhui.client3244229.view.WeShopReceiverAddressAddView;
import cn.zhui.client3244229.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3244229.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3244229.view.WeShopSelectCityView;
import cn.zhui.client3244229.view.CommodityDetailPageView;
import cn.zhui.client3244229.view.ContentShowView;
import cn.zhui.client3244229.view.ModulePageView;
import cn.zhui.client3244229.view.PersonDetailPageView;
import cn.zhui.client3244229.view.WeiboDetailPageView;
import cn.zhui.client3244229.view.WeShopCommentListView;
import cn.zhui.client3244229.view.WeShopDetailPageView;
import cn.zhui.client3244229.view.CShakeView;
import cn.zhui.client3244229.view.WeShopAlbumView;
import cn.zhui.client3244229.view.WeShopAroundDetailView;
import cn.zhui.client3244229.view.WeShopAroundView;
import cn.zhui.client3244229.view.WeShopCartView;
import cn.zhui.client3244229.view.WeShopFriendDynamicView;
import cn.zhui.client3244229.view.WeShopLoginView;
import cn.zhui.client3244229.view.WeShopMessageHistroyListView;
import cn.zhui.client3244229.view.WeShopOrderCartView;
import cn.zhui.client3244229.view.WeShopOrderSubmitView;
import cn.zhui.client3244229.view.WeShopPersonalCenterView;
import cn.zhui.client3244229.view.WeShopShopHomeView;
import cn.zhui.client3244229.view.WeShopUserInfoView;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.ActivityResultCallback;
import unnamed.ActivityHeaderLayout;
import unnamed.ActivityItemClickListener;
import unnamed.ActivityTabClickListener;
import unnamed.BaseActivityTouchListener;
import unnamed.BundleFiller;
import unnamed.ContentShowMenuController;
import unnamed.DestroyCallback;
import unnamed.HtmlPage;
import unnamed.FriendDynamicList;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListData;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.NoopDialogClickListener;
import unnamed.OrderInfo;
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
		HtmlPage htmlPage = (HtmlPage) getIntent().getSerializableExtra("HtmlPageInfo");
		ModulePage modulePage = (ModulePage) getIntent().getSerializableExtra("ModulePage");
		if (getIntent().hasExtra("ApiFormShowList")) {
			// an action form
			ActionView actionView = new ActionView(this);
			actionView.bind(this, actionItem, (ActionResponse) getIntent().getSerializableExtra("ApiFormShowList"), 0);
			page = actionView;
		} else if (getIntent().hasExtra("Pictures")) {
			// a product's pictures
			LayoutImageView pictures = new LayoutImageView(this);
			pictures.setImageResource(this, (ArrayList) getIntent().getSerializableExtra("Pictures"));
			page = pictures;
		} else if (getIntent().hasExtra("HomePage")) {
			// a user's home page (personal center), user info, friends' news
			WeShopPersonalCenterView center = new WeShopPersonalCenterView(this);
			center.bind(this, actionItem, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
			page = center;
		} else if (getIntent().hasExtra("UserInfo")) {
			WeShopUserInfoView info = new WeShopUserInfoView(this);
			info.bind(this, (ServerResponse) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
			page = info;
		} else if (getIntent().hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView news = new WeShopFriendDynamicView(this);
			news.bind(this, (FriendDynamicList) getIntent().getSerializableExtra("FriendDynamicList"));
			page = news;
		} else if (getIntent().hasExtra("AroundShopDetail")) {
			// a shop's detail
			WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
			detail.showDetail(this, (ShopInfo) getIntent().getSerializableExtra("AroundShopDetail"));
			page = detail;
		} else if (htmlPage != null) {
			// a content page, by the item's view type
			switch (actionItem.viewType) {
			case 2:
				CommodityDetailPageView commodity = new CommodityDetailPageView(this);
				commodity.bind(this, actionItem, htmlPage);
				page = commodity;
				break;
			case 3:
				WeiboDetailPageView weibo = new WeiboDetailPageView(this);
				weibo.bind(this, actionItem, htmlPage);
				page = weibo;
				break;
			case 301:
				PersonDetailPageView person = new PersonDetailPageView(this);
				person.bind(this, actionItem, htmlPage);
				page = person;
				break;
			default:
				ContentShowView content = new ContentShowView(this);
				content.init(this, actionItem, htmlPage);
				page = content;
				break;
			}
		} else if (modulePage != null) {
			// a module page
			ModulePageView module = new ModulePageView(this);
			module.bind(this, actionItem, modulePage);
			page = module;
		} else if (getIntent().hasExtra("cityListInfo")) {
			// the area picker, its list as an extra
			page = new WeShopSelectCityView(this);
		} else if (actionItem == null) {
			return;
		} else if (actionItem.actionId == 200004) {
			// an address
			page = new WeShopReceiverAddressDetailView(this);
		} else if (actionItem.type == 213) {
			// an address's editor
			page = new WeShopReceiverAddressAddView(this);
		} else if (actionItem.type == 200003 || actionItem.actionId == 232) {
			// my orders, where a payment ends and where the user info's orders (action 232) open
			page = new WeShopMyOrderView(this);
		} else {
			page = pageFor(actionItem.actionType);
		}
		if (page != null) {
			container.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
		}
	}

	/** The page that an item of actionType opens, or null. */
	private View pageFor(int actionType) {
		// The lists and the gallery are handed what the dispatch added to the item's parameter.
		String param = getIntent().getStringExtra("ActionParam");
		String extra = param == null || !param.startsWith(actionItem.actionParam) ? "" : param.substring(actionItem.actionParam.length());
		switch (actionType) {
		case 261:
			return new CListView(this, actionItem, extra);
		case 701:
			return new CListFullView(this, actionItem, extra);
		case 702:
			return new CListGridView(this, actionItem, extra);
		case 703:
			return new CListGridImgTxtView(this, actionItem, extra);
		case 801:
			return new CListGalleryView(this, actionItem, extra);
		// the map list
		case 901:
			return new CListMapView(this, actionItem, extra);
		// the address list
		case 1800:
			return new WeShopReceiverAddressMgtView(this);
		// my orders, an order, its logistics, its evaluation
		case 1600:
			return new WeShopMyOrderView(this);
		case 1604:
			return new WeShopOrderDetailPage(this);
		case 1601:
			return new WeShopLogisticView(this);
		case 1603:
			return new WeShopEvaluationView(this);
		// a product; the comments of a shop or a product
		case 1300:
			return new WeShopDetailPageView(this);
		case 222:
		case 1400:
			return new WeShopCommentListView(this);
		// the shop login, the album, the message history
		case 200001:
			return new WeShopLoginView(this);
		case 1702:
		case 200007:
			// the album is also the evaluation's picture picker
			return new WeShopAlbumView(this);
		case 1704:
			return new WeShopMessageHistroyListView(this);
		// a shop's home, the shops around, shake
		case 10:
		case 200010:
			return new WeShopShopHomeView(this);
		case 2001:
			return new WeShopAroundView(this);
		case 2002:
			return new CShakeView(this);
		// the cart, the order cart, buy now
		case 1500:
			return new WeShopCartView(this);
		case 1501:
			return new WeShopOrderCartView(this);
		case 1502:
		case 230:
			// buy now, also from the product page (230)
			return new WeShopOrderSubmitView(this);
		default:
			return null;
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

	/** Shows tab index and its item's page; with animate the marker slides there, else it jumps. */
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
		// The page is built here by the item's actionType, as for the first item, else embedded by its loader.
		container.removeAllViews();
		getIntent().putExtra("ActionParam", actionItem.actionParam);
		View page = pageFor(actionItem.actionType);
		if (page == null) {
			ActionDispatcher.openActionWithParam(this, actionItem, "", null, container);
		} else {
			container.addView(page, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
		}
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

	/** What ImageLoader.display is handed with each picture of a list (its serial number); none. */
	public String imageOptions;
	public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

	/** A list hands its data over after each load and on resume; the header shows the list's title when it has one. */
	public void onListDataLoaded(ListData data) {
		if (data != null && !data.title.equals("")) {
			header.titleView.setText(data.title);
		}
	}
	/** The order the shown order page is about. */
	public OrderInfo pageData;
	/** The shown page's menu, when it has one: it lists the page's entries each time the menu opens. */
	public ContentShowMenuController menuController;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menuController != null) {
			menuController.updateMenu(menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/** Shows the loaded detail's title in the header. */
	public void showDetail(HtmlPage detail) {
		header.titleView.setText(detail.title);
	}

	/** Shows title in the header; the subtitle is not shown. */
	public void showTitle(String title, String subtitle) {
		header.titleView.setText(title);
	}

	/** The width of a product's pictures. */
	public int thumbWidth = screenWidth;
	/** The page's popup; a touch on the product page closes it. */
	public PopupWindow window = new PopupWindow();

	public void dismissPopup() {
		window.dismiss();
	}

	/** What the shown map hands its pauses and restored state to; each may stay null. */
	public MapViewPauseHelper pauseHelper;
	public MapViewRestoreHelper restoreHelper;

	@Override
	protected void onPause() {
		if (pauseHelper != null) {
			pauseHelper.pause();
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (restoreHelper != null) {
			restoreHelper.restoreState(savedInstanceState);
		}
	}

	public void setTitleText(String title) {
		header.titleView.setText(title);
	}

	/** Lists the page's own actions in the menu bar. */
	public void showList(ArrayList items) {
		menuBar.setItems(items);
	}
}
