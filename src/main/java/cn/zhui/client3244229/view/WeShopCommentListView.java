/*
 * Pages a comment list for a shop or a product, with a load-more footer, a mode icon and a send
 * bar. The constructor parses the launching intent's ActionParam for the type, the ids and the
 * list URL. It wires the footer, icon and send bar, installs itself as the activity's result
 * callback, and starts the first page load on a new thread. The task classes run on worker threads
 * and read or write this view's paging state through the static accessors: current page, totals,
 * page bounds, the loading and refreshing flags and the reply target. They hand UI work back
 * through the handler, as updateFooter does.
 */
package cn.zhui.client3244229.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.MySendMessage;

import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.CommentAdapter;
import unnamed.CommentAppendTask;
import unnamed.CommentListLoadRunnable;
import unnamed.CommentListResultListener;
import unnamed.CommentPage;
import unnamed.CommentPageLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.CommentSubmitRunnable;
import unnamed.DismissDialogListener;
import unnamed.ListConfig;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.ServerApi;

/**
 * The comments of a shop (action type 222) or of a product (1400), 20 a page: more pages from the
 * list's foot, only one's own from the header's icon, and the send bar to post or reply.
 */
public class WeShopCommentListView extends LinearLayout {
	/** The list's type (its action type) and the id whose comments it shows. */
	public static final class Params {
		public int type;
		public long id;
	}

	/** The comment list; lastPage is set once the last page is in, enabled by the load of one's own comments. */
	public static final class CommentList extends ListView {
		/**
		 * Set by the loading code; the footer click and updateFooter both read it.
		 */
		public boolean lastPage;
		public boolean enabled = true;

		public CommentList(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}

	private final BaseActivity activity;
	/**
	 * Created without a looper, so it binds to the looper of the thread that builds the view.
	 */
	private final Handler handler = new Handler();
	private final Params commentParams = new Params();
	private final ListConfig listConfig = new ListConfig();
	/**
	 * The same ListConfig and items list are handed to the adapter, so the loading tasks fill the
	 * list the adapter shows.
	 */
	private final ArrayList items = new ArrayList();
	private final String baseUrl;
	private final PageInfo request;
	private final CommentList listView;
	private final TextView footer;
	private final ImageView iconView;
	private final EditText inputEdit;
	private final InputMethodManager inputMethodManager;
	private final LoadingDialog loadingDialog;
	private CommentAdapter commentAdapter;
	private CommentPage commentPage;
	/**
	 * Page numbers are 1-based; the footer raises this before a load, and the icon and
	 * refreshComments reset it to 1.
	 */
	private int currentPage = 1;
	private int pageItems;
	private int totalPages;
	private long pageStart;
	private long pageEnd;
	private boolean loading;
	private boolean refreshing;
	private String replyText;
	private long replyTarget;
	private long replyId;
	private final long userId;
	private final long shopId;

	public WeShopCommentListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_comment_list, this);
		// The intent must carry ActionParam, because param splits it without a null check.
		String query = activity.getIntent().getStringExtra("ActionParam");
		commentParams.type = activity.actionItem.actionType;
		// Keys absent from the query come out as 0.
		commentParams.id = param(query, "ID");
		userId = param(query, "UserID");
		shopId = param(query, "ShopID");
		// Both the type and the full query go into the list URL; the request object starts from
		// that base.
		baseUrl = ServerApi.commentListUrl(activity, commentParams.type, query);
		request = new PageInfo(baseUrl);
		loadingDialog = LoadingDialog.create(activity);
		listView = (CommentList) findViewById(R.id.comment_list);
		footer = new TextView(activity);
		footer.setText(R.string.comment_more);
		// setPadding takes pixels, so this is 24 px on every side, not scaled for density.
		footer.setPadding(24, 24, 24, 24);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The loading flag keeps a second page load from starting while one runs, and
				// lastPage stops requests past the end.
				if (!loading && !listView.lastPage) {
					refreshing = false;
					// Raised before the thread starts, so the task reads the new page number.
					currentPage++;
					new Thread(new CommentPageLoadTask(WeShopCommentListView.this)).start();
				}
			}
		});
		listView.addFooterView(footer);
		commentAdapter = new CommentAdapter(this, activity, listConfig, items);
		listView.setAdapter(commentAdapter);
		iconView = (ImageView) findViewById(R.id.comment_mode);
		iconView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Showing one's own comments, the icon goes back to all of them; else to one's own.
				refreshing = request.url.endsWith("&self=1");
				// Either mode restarts from page 1, and the loading dialog is shown before the
				// worker starts.
				currentPage = 1;
				loadingDialog.show();
				new Thread(new CommentListLoadRunnable(WeShopCommentListView.this)).start();
			}
		});
		MySendMessage sendBar = (MySendMessage) findViewById(R.id.comment_send);
		inputEdit = MySendMessage.getInputView(sendBar);
		inputMethodManager = MySendMessage.getInputMethodManager(sendBar);
		sendBar.setOnSendListener(new MySendMessage.OnSendListener() {
			@Override
			public void onSend() {
				new Thread(new CommentSubmitRunnable(WeShopCommentListView.this)).start();
			}
		});
		// Replaces any earlier result callback on the activity, which holds only one.
		activity.resultCallback = new CommentListResultListener(this);
		// The first page loads as soon as the view is built, with refreshing still false.
		new Thread(new CommentPageLoadTask(this)).start();
	}

	/** The number after name= in an action's query, 0 when it has none. */
	static long param(String query, String name) {
		// Returns the first match. For ID=42&UserID=7&ShopID=x, ID gives 42 (UserID=7 does not
		// start with ID=), UserID gives 7, and ShopID gives 0 because x does not parse. An empty
		// query splits into one empty pair and gives 0.
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				try {
					return Long.parseLong(pair.substring(name.length() + 1));
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		return 0;
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	/**
	 * Static with a parameter, so it overloads View.getContext() rather than overriding it; it
	 * returns the activity.
	 */
	public static BaseActivity getContext(WeShopCommentListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static Params getCommentParams(WeShopCommentListView view) {
		return view.commentParams;
	}

	public static ListConfig getListConfig(WeShopCommentListView view) {
		return view.listConfig;
	}

	public static ArrayList getItems(WeShopCommentListView view) {
		return view.items;
	}

	/**
	 * getItems and getComments return the same list, as do the two adapter getters below.
	 */
	public static ArrayList getComments(WeShopCommentListView view) {
		return view.items;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static CommentAdapter getAdapter(WeShopCommentListView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView view, CommentAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static CommentList getListView(WeShopCommentListView view) {
		return view.listView;
	}

	/**
	 * Returns the list itself; its lastPage field is the load-more flag.
	 */
	public static CommentList getLoadMoreFlag(WeShopCommentListView view) {
		return view.listView;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static int getCurrentPage(WeShopCommentListView view) {
		return view.currentPage;
	}

	public static void setPageItems(WeShopCommentListView view, int pageItems) {
		view.pageItems = pageItems;
	}

	public static int getTotalPages(WeShopCommentListView view) {
		return view.totalPages;
	}

	public static void setTotalPages(WeShopCommentListView view, int totalPages) {
		view.totalPages = totalPages;
	}

	public static long getPageStart(WeShopCommentListView view) {
		return view.pageStart;
	}

	public static void setPageStart(WeShopCommentListView view, long pageStart) {
		view.pageStart = pageStart;
	}

	public static long getPageEnd(WeShopCommentListView view) {
		return view.pageEnd;
	}

	public static void setPageEnd(WeShopCommentListView view, long pageEnd) {
		view.pageEnd = pageEnd;
	}

	/**
	 * In this file, only the footer click reads this flag, and it reads the field directly.
	 */
	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static PageInfo getRequest(WeShopCommentListView view) {
		return view.request;
	}

	public static ImageView getIconView(WeShopCommentListView view) {
		return view.iconView;
	}

	public static LoadingDialog getLoadingDialog(WeShopCommentListView view) {
		return view.loadingDialog;
	}

	public static EditText getInputEdit(WeShopCommentListView view) {
		return view.inputEdit;
	}

	public static EditText getReplyInput(WeShopCommentListView view) {
		return view.inputEdit;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return view.inputMethodManager;
	}

	/** The "@name:" a reply starts with; a post that still holds it keeps the page bounds. */
	public static String getReplyText(WeShopCommentListView view) {
		return view.replyText;
	}

	public static void setReplyText(WeShopCommentListView view, String text) {
		view.replyText = text;
	}

	public static void setReplyTarget(WeShopCommentListView view, long target) {
		view.replyTarget = target;
	}

	public static void setReplyId(WeShopCommentListView view, long id) {
		view.replyId = id;
	}

	public static long getUserId(WeShopCommentListView view) {
		return view.userId;
	}

	public static long getShopId(WeShopCommentListView view) {
		return view.shopId;
	}

	/** Shows the fetched page (on the UI thread) and hides the list's foot once the last page is in. */
	public static void updateFooter(final WeShopCommentListView view) {
		// Both runnables go to the same handler in order, so the footer's visibility is read after
		// the append task has run.
		view.handler.post(new CommentAppendTask(view));
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				view.footer.setVisibility(view.listView.lastPage ? GONE : VISIBLE);
			}
		});
	}

	public static void redrawComments(WeShopCommentListView view) {
		view.commentAdapter.notifyDataSetChanged();
	}

	/** Reloads the first page, as after a topic was posted. */
	public static void refreshComments(WeShopCommentListView view) {
		// Resets to page 1 before the refresh starts; the refreshing flag is left as it is.
		view.currentPage = 1;
		new Thread(new CommentRefreshTask(view)).start();
	}

	public static void showMessage(WeShopCommentListView view, Activity activity, String message) {
		// Delegates to ActionDispatcher.showMessage with null as its last argument.
		ActionDispatcher.showMessage(activity, message, null);
	}

	public static void showError(WeShopCommentListView view, Context context, String message) {
		// The close button is the positive button and is handled by DismissDialogListener.
		new AlertDialog.Builder(context).setTitle(R.string.dialog_info_title).setMessage(message)
				.setPositiveButton(R.string.dialog_close, new DismissDialogListener(view)).show();
	}
}
