/*
 * Shows a product page in a ScrollView. The constructor finds every child view, wires each to a
 * listener object that takes this view, and selects the first tab. Loading is left to the
 * activity's resume callback, a WeShopDetailLoader built with the product's PageInfo and the
 * common request parameters, and the view registers itself as the destroy callback. Loaded data
 * comes back through showDetail and showComments, which may arrive in either order; comments that
 * come first are kept and applied when the detail is shown. showDetail also starts the shop-image
 * task and, once per view, a daemon thread for the gallery's auto scrolling, which onDestroy
 * interrupts.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.MyApplication;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.component.MySendMessage;

import unnamed.ActionDispatcher;
import unnamed.CommentListAdapter;
import unnamed.CommentLoadTask;
import unnamed.CommentPage;
import unnamed.DetailImageAdapter;
import unnamed.DetailPageConfig;
import unnamed.DetailSendListener;
import unnamed.DestroyCallback;
import unnamed.DetailToggleListener;
import unnamed.ExpandToggleClickListener;
import unnamed.GalleryAutoScroller;
import unnamed.LoadShopImageTask;
import unnamed.OpenCommentShopListener;
import unnamed.OpenFirstItemListener;
import unnamed.OpenHomepageListener;
import unnamed.OpenPicturesListener;
import unnamed.OpenSecondItemListener;
import unnamed.OpenShopIdListener;
import unnamed.OpenShopListener;
import unnamed.OpenThirdItemListener;
import unnamed.OpenUserPageListener;
import unnamed.PageInfo;
import unnamed.PicturePreviewItemListener;
import unnamed.ProductDetail;
import unnamed.ProductRequestTask;
import unnamed.ScrollTouchCallback;
import unnamed.ScrollTouchListener;
import unnamed.ShopItem;
import unnamed.TabFirstClickListener;
import unnamed.TabSecondClickListener;
import unnamed.TabZeroClickListener;
import unnamed.ThumbnailAdapter;
import unnamed.UrlConfig;
import unnamed.WeShopDetailLoader;

/**
 * A product (action type 1300): its pictures, price, sizes and description, its shop, seller and
 * three more of the shop's products, and tabs for its newest comments (with the send bar), its
 * detail pictures and its buyers. It loads, and reloads when the product asks for it, on resume;
 * its gallery's auto scroller ends when the page is destroyed.
 */
public class WeShopDetailPageView extends ScrollView implements DestroyCallback {
	/** The pictures' gallery; the auto scroller steps it from its own thread. */
	public static class AutoGallery extends Gallery {
		public AutoGallery(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public void scrollToNext() {
			step(1);
		}

		public void scrollToPrevious() {
			step(-1);
		}

		private void step(final int offset) {
			// Posted so the scroller thread can call it. The target is clamped to the gallery:
			// with 4 pictures and the last (3) selected, +1 stays at 3, and -1 from 0 stays at 0.
			post(new Runnable() {
				@Override
				public void run() {
					setSelection(Math.max(0, Math.min(getCount() - 1, getSelectedItemPosition() + offset)));
				}
			});
		}
	}

	/** A list that is as tall as its rows, inside the page's scrolling. */
	public static class FullListView extends ListView {
		public FullListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// AT_MOST with Integer.MAX_VALUE >> 2, a size that fits in MeasureSpec's size bits,
			// lets the list measure all its rows instead of collapsing to one row's height inside
			// a scrolling parent.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}
	}

	/** How many to buy. */
	public static class BuyCounter extends EditText {
		public BuyCounter(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public int getCount() {
			try {
				// Empty or non-numeric text counts as 1; zero and negative numbers are returned as
				// typed.
				return Integer.parseInt(getText().toString());
			} catch (NumberFormatException e) {
				return 1;
			}
		}
	}

	public final BaseActivity activity;
	public final PageInfo productInfo;
	/**
	 * Null until the first showDetail; getSkuId dereferences it, so it must not run before then.
	 */
	public ProductDetail detail;
	public ProductRequestTask detailTask;
	public CommentLoadTask commentTask;
	public final TextView contentText;
	public final ImageView expandToggle;
	/** True while the description is folded; ExpandAnimationTask flips it. */
	public Boolean descriptionFolded = Boolean.FALSE;
	public boolean isExpLock;
	public final AutoGallery gallery;
	public boolean galleryTouched;
	public boolean scrollBackward;
	/**
	 * Created without a looper, so it posts to the looper of the thread that builds the view.
	 */
	private final Handler handler = new Handler();
	/**
	 * Sees every touch event first, through dispatchTouchEvent.
	 */
	private final ScrollTouchCallback scrollTouch = new ScrollTouchListener(this);
	private final View content;
	private final View tabBar;
	/**
	 * tabs and panels are paired by index; setTab walks panels and indexes tabs with the same i,
	 * so both arrays must stay the same length.
	 */
	private final View[] tabs = new View[3];
	private final View[] panels = new View[3];
	private final TextView[] shopItemViews = new TextView[3];
	private final Spinner skuSpinner;
	private final BuyCounter buyCounter;
	private final ImageView headerView;
	private final FullListView commentList;
	private final TextView emptyText;
	private final EditText commentInput;
	private final InputMethodManager inputMethodManager;
	private final LayoutImageView pictures;
	private final GridView buyers;
	private CommentListAdapter commentAdapter;
	private CommentPage comments;
	/**
	 * Null until a product with more than one picture is shown; once set it is never replaced, so
	 * at most one scroller runs per view.
	 */
	private Thread scroller;
	private String replyPrefix;
	private long replyTargetId;
	private long replyItemId;

	public WeShopDetailPageView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_detail, this);
		// The product's PageInfo is built from the launching intent's ActionParam.
		productInfo = new PageInfo(activity.getIntent().getStringExtra("ActionParam"));
		content = findViewById(R.id.detail_content);
		gallery = (AutoGallery) findViewById(R.id.detail_gallery);
		gallery.setOnItemClickListener(new PicturePreviewItemListener(this));
		skuSpinner = (Spinner) findViewById(R.id.detail_sku);
		buyCounter = (BuyCounter) findViewById(R.id.detail_count);
		findViewById(R.id.detail_buy).setOnClickListener(new DetailToggleListener(this));
		contentText = (TextView) findViewById(R.id.detail_description);
		expandToggle = (ImageView) findViewById(R.id.detail_expand);
		expandToggle.setOnClickListener(new ExpandToggleClickListener(this));
		headerView = (ImageView) findViewById(R.id.detail_header);
		headerView.setOnClickListener(new OpenCommentShopListener(this));
		findViewById(R.id.detail_shop).setOnClickListener(new OpenShopListener(this));
		findViewById(R.id.detail_shop_home).setOnClickListener(new OpenShopIdListener(this));
		findViewById(R.id.detail_seller).setOnClickListener(new OpenHomepageListener(this));
		findViewById(R.id.detail_user).setOnClickListener(new OpenUserPageListener(this));
		shopItemViews[0] = (TextView) findViewById(R.id.detail_item1);
		shopItemViews[0].setOnClickListener(new OpenFirstItemListener(this));
		shopItemViews[1] = (TextView) findViewById(R.id.detail_item2);
		shopItemViews[1].setOnClickListener(new OpenSecondItemListener(this));
		shopItemViews[2] = (TextView) findViewById(R.id.detail_item3);
		shopItemViews[2].setOnClickListener(new OpenThirdItemListener(this));
		tabBar = findViewById(R.id.detail_tabs);
		tabs[0] = findViewById(R.id.detail_tab0);
		tabs[0].setOnClickListener(new TabZeroClickListener(this));
		tabs[1] = findViewById(R.id.detail_tab1);
		tabs[1].setOnClickListener(new TabFirstClickListener(this));
		tabs[2] = findViewById(R.id.detail_tab2);
		tabs[2].setOnClickListener(new TabSecondClickListener(this));
		panels[0] = findViewById(R.id.detail_panel0);
		panels[1] = findViewById(R.id.detail_panel1);
		panels[2] = findViewById(R.id.detail_panel2);
		commentList = (FullListView) findViewById(R.id.detail_comments);
		emptyText = (TextView) findViewById(R.id.detail_empty);
		MySendMessage sendBar = (MySendMessage) findViewById(R.id.detail_send);
		sendBar.setOnSendListener(new DetailSendListener(this));
		commentInput = MySendMessage.getInputView(sendBar);
		inputMethodManager = MySendMessage.getInputMethodManager(sendBar);
		pictures = (LayoutImageView) findViewById(R.id.detail_pictures);
		findViewById(R.id.detail_all_pictures).setOnClickListener(new OpenPicturesListener(this));
		// Same id as panels[2], so the buyers panel is itself the grid.
		buyers = (GridView) findViewById(R.id.detail_panel2);
		// Called after all three tabs and panels are found, since setTab touches each of them.
		setTab(0);
		// Loading waits for resume; the common parameters are read now, at construction.
		activity.resumeCallback = new WeShopDetailLoader(this, new DetailPageConfig(productInfo, UrlConfig.getCommonParams(activity)));
		activity.destroyCallback = this;
	}

	@Override
	public void onDestroy() {
		if (scroller != null) {
			// interrupt only asks the thread to stop; the scroller is a daemon thread, so it does
			// not keep the process alive either way.
			scroller.interrupt();
		}
	}

	/** The product page activity shows. */
	public static WeShopDetailPageView of(BaseActivity activity) {
		// Assumes this view is the container's first child; anything else fails the cast.
		return (WeShopDetailPageView) activity.container.getChildAt(0);
	}

	public void showDetail(ProductDetail loaded) {
		detail = loaded;
		// The login screen's second shop link opens the shop of the product last shown.
		MyApplication.altShopId = String.valueOf(detail.shop.shopId);
		((TextView) findViewById(R.id.detail_title)).setText(detail.shop.title);
		((TextView) findViewById(R.id.detail_price)).setText(detail.shop.price);
		contentText.setText(detail.shop.description);
		gallery.setAdapter(new DetailImageAdapter(this, detail.shop.pictures));
		skuSpinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_item, detail.shop.skuTitles));
		// With two shop items, the first two views show their titles and the third is hidden; with
		// none, all three are hidden.
		for (int i = 0; i < shopItemViews.length; i++) {
			shopItemViews[i].setVisibility(i < detail.shopItems.size() ? VISIBLE : GONE);
			if (i < detail.shopItems.size()) {
				shopItemViews[i].setText(((ShopItem) detail.shopItems.get(i)).action.title);
			}
		}
		pictures.setImageResource(activity, detail.pictures);
		buyers.setAdapter(new ThumbnailAdapter(this, detail.buyers));
		// Applies comments that arrived before the detail.
		if (comments != null) {
			showComments(comments);
		}
		// An empty image URL means there is no shop image to fetch; the URL itself must not be
		// null.
		if (!detail.shop.image.url.equals("")) {
			new Thread(new LoadShopImageTask(this)).start();
		}
		// The null check means a repeated showDetail never starts a second scroller; a product
		// with one picture or none starts no scroller at all.
		if (scroller == null && detail.shop.pictures.size() > 1) {
			scroller = new Thread(new GalleryAutoScroller(this));
			scroller.setDaemon(true);
			scroller.start();
		}
		// The content becomes visible only after everything above is bound.
		content.setVisibility(VISIBLE);
	}

	public void showComments(CommentPage page) {
		// Kept even while detail is null, so showDetail can apply it later.
		comments = page;
		if (detail != null) {
			detail.comments = page;
			// A new adapter is made for each page rather than updating the old one.
			commentAdapter = new CommentListAdapter(this, page.items);
			commentList.setAdapter(commentAdapter);
			// An empty page hides the list and shows the empty text instead.
			commentList.setVisibility(page.items.size() > 0 ? VISIBLE : GONE);
			emptyText.setVisibility(page.items.size() > 0 ? GONE : VISIBLE);
		}
	}

	/** Shows tab index: 0 the comments, 1 the detail pictures, 2 the buyers. */
	public void setTab(int index) {
		for (int i = 0; i < panels.length; i++) {
			// Only the panel at index is visible and only its tab is selected; an index outside 0
			// to 2 hides every panel.
			panels[i].setVisibility(i == index ? VISIBLE : GONE);
			tabs[i].setSelected(i == index);
		}
	}

	/** Folds or unfolds the description by delta pixels: its foot margin goes between minus its height and 0. */
	public void adjustContentHeight(int delta) {
		MarginLayoutParams params = (MarginLayoutParams) contentText.getLayoutParams();
		// Only the upper bound of 0 is enforced here: a margin of -300 with delta 120 gives -180,
		// and a margin of -50 with delta 120 gives 0.
		params.bottomMargin = Math.min(0, params.bottomMargin + delta);
		contentText.setLayoutParams(params);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The touch listener sees the event before the ScrollView and its children handle it, and
		// the event is still dispatched normally afterwards.
		scrollTouch.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ProductDetail getPageData(WeShopDetailPageView view) {
		return view.detail;
	}

	public static PageInfo getProductInfo(WeShopDetailPageView view) {
		return view.productInfo;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static ImageView getHeaderView(WeShopDetailPageView view) {
		return view.headerView;
	}

	public static BuyCounter getBuyCounter(WeShopDetailPageView view) {
		return view.buyCounter;
	}

	public static long getSkuId(WeShopDetailPageView view) {
		int position = view.skuSpinner.getSelectedItemPosition();
		// No selection (position -1, as with an empty spinner) gives 0; otherwise skuIds is read
		// at the spinner's position, so it must line up with skuTitles.
		return position < 0 ? 0 : (Long) view.detail.shop.skuIds.get(position);
	}

	public static Spinner getSkuSpinner(WeShopDetailPageView view) {
		return view.skuSpinner;
	}

	public static boolean isTabBarVisible(WeShopDetailPageView view) {
		return view.tabBar.getVisibility() == VISIBLE;
	}

	public static boolean isDetailFolded(WeShopDetailPageView view) {
		// Unboxes descriptionFolded, so that field must not be set to null.
		return view.descriptionFolded;
	}

	public static View getDetailContainer(WeShopDetailPageView view) {
		// Returns the description text view itself, the view whose margin adjustContentHeight
		// changes.
		return view.contentText;
	}

	public static View getToggleArrow(WeShopDetailPageView view) {
		return view.expandToggle;
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView view, CommentListAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static ListView getListView(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static View getCommentListContainer(WeShopDetailPageView view) {
		return view.commentList;
	}

	public static View getEmptyView(WeShopDetailPageView view) {
		return view.emptyText;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return view.emptyText;
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static EditText getReplyInput(WeShopDetailPageView view) {
		return view.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return view.inputMethodManager;
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static void setReplyTargetId(WeShopDetailPageView view, long id) {
		view.replyTargetId = id;
	}

	public static void setReplyItemId(WeShopDetailPageView view, long id) {
		view.replyItemId = id;
	}

	public static void showMessage(WeShopDetailPageView view, Activity activity, String message) {
		ActionDispatcher.showMessage(activity, message, null);
	}

	public static void openPage(WeShopDetailPageView view, Activity activity, String url) {
		// startActivity throws ActivityNotFoundException when no installed app handles the URI.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
