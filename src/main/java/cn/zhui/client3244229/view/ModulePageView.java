package cn.zhui.client3244229.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ModulePageLayout;
import cn.zhui.client3244229.component.MyScrollViewTo;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DownloadPromptListener;
import unnamed.LoadingDialog;
import unnamed.ModuleItemDialogClickListener;
import unnamed.ModuleLoadCallback;
import unnamed.ModulePage;
import unnamed.ModulePageLoadRunnable;
import unnamed.ModulePageUpdateRunnable;
import unnamed.ModulePageWebViewClient;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleRetryCallback;

/**
 * A module page: its items over its background, or its web part. Pulled down or up, the items
 * load again; a load the server refuses offers the server's items, a retry and cancel.
 */
public class ModulePageView extends FrameLayout {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ModulePageLoadRunnable loadRunnable = new ModulePageLoadRunnable(this);
	private final LoadingDialog progressDialog;
	private final MyScrollViewTo scrollView;
	private final LinearLayout contentLayout;
	private final ModulePageLayout actionPanel;
	private final WebView webView;
	private BaseActivity activity;
	private ActionItem item;
	private ModulePage pageData;
	private volatile boolean loading;

	public ModulePageView(Context context) {
		super(context);
		inflate(context, R.layout.module_page, this);
		progressDialog = LoadingDialog.create(context);
		scrollView = (MyScrollViewTo) findViewById(R.id.module_scroll);
		contentLayout = (LinearLayout) findViewById(R.id.module_content);
		actionPanel = (ModulePageLayout) findViewById(R.id.module_panel);
		webView = (WebView) findViewById(R.id.module_web);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new DownloadPromptListener(this));
		scrollView.topLoadCallback = new ModuleLoadCallback(this);
		scrollView.bottomLoadCallback = new ModuleRetryCallback(this);
	}

	/** Shows the page the item opened; each return to the screen lets a pulled page spring back. */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		pageData = page;
		activity.resumeCallback = new ModuleReloadCallback(this);
		new ModulePageUpdateRunnable(this).run();
	}

	/** A load the server refused: lists the server's items, then retry (unless refused) and cancel. */
	public void showResult(BaseActivity activity, ActionResult result) {
		loading = false;
		progressDialog.dismiss();
		completeRefresh(this);
		CharSequence[] items = result.choices(activity, R.string.cancel);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ModuleItemDialogClickListener(this, result, activity, items)).show();
	}

	/** Loads the page again, unless a load is under way. */
	public static void startLoad(ModulePageView view) {
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadRunnable).start();
		}
	}

	/** Shows newly loaded page data; may be called off the main thread. */
	public static void showPage(ModulePageView view) {
		view.handler.post(new ModulePageUpdateRunnable(view));
	}

	/** The pulled page springs back to rest. */
	public static void completeRefresh(ModulePageView view) {
		view.scrollView.springBack();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static int getPageId(ModulePageView view) {
		return view.item.module;
	}

	public static String getPageArgs(ModulePageView view) {
		return view.item.actionParam;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.handler;
	}

	public static ModulePageLoadRunnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static LinearLayout getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static ModulePageLayout getActionPanel(ModulePageView view) {
		return view.actionPanel;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}
}
