/*
 * Shows a person's detail page and lets the user load it again. The constructor inflates the
 * shared detail layout and routes the scroll view's pull-down to PersonDetailReloadCallback. bind
 * stores the activity, request and page, then fills the views. reload starts loadRunnable on a new
 * thread while the loading flag is clear. Its outcome arrives through showContent, which posts to
 * the main handler, or through showResult.
 */
package cn.zhui.client3244229.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.MyScrollViewTo;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBindCallback;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailReloadCallback;
import unnamed.ServerApi;

/**
 * A person's page: picture, name, role and what the server writes about them. Pulled down, it
 * loads again; each time the screen comes back, its header shows the last load's name.
 */
public class PersonDetailPageView extends FrameLayout {
	/**
	 * Main-looper handler, so showContent works from the load thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final PersonDetailLoadRunnable loadRunnable = new PersonDetailLoadRunnable(this);
	private final LoadingDialog progressDialog;
	private final MyScrollViewTo scrollView;
	private BaseActivity activity;
	private ActionItem request;
	private HtmlPage detail;
	/**
	 * Volatile, because it is read and written from both the load thread and the UI thread.
	 */
	private volatile boolean loading;

	public PersonDetailPageView(Context context) {
		super(context);
		// This is the same layout as CommodityDetailPageView, so both classes find the same view
		// ids.
		inflate(context, R.layout.detail_page, this);
		progressDialog = LoadingDialog.create(context);
		scrollView = (MyScrollViewTo) findViewById(R.id.detail_scroll);
		// Pulling down from the top triggers a reload.
		scrollView.topLoadCallback = new PersonDetailReloadCallback(this);
	}

	public void bind(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.activity = activity;
		request = item;
		detail = page;
		// Replaces any earlier resume callback on the activity.
		activity.resumeCallback = new PersonDetailBindCallback(this);
		((TextView) findViewById(R.id.detail_title)).setText(page.title);
		((TextView) findViewById(R.id.detail_subtitle)).setText(page.subTitle);
		((TextView) findViewById(R.id.detail_content)).setText(Html.fromHtml(page.content));
		// The image URL is built with both size arguments set to 0, the same way as in
		// CommodityDetailPageView.
		activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, page.imageUrl, 0, 0),
				(ImageView) findViewById(R.id.detail_image), "", 0, 0, null, 2);
	}

	/** A load the server refused: the page stays as it was and the server's message shows. */
	public void showResult(BaseActivity activity, ActionResult result) {
		// Clears the flag so the next pull can start a new load.
		loading = false;
		progressDialog.dismiss();
		// Ends the pull gesture even though no new content came.
		scrollView.springBack();
		ActionDispatcher.showMessage(activity, result.message, result);
	}

	/** Shows newly loaded content; may be called off the main thread. */
	public static void showContent(final PersonDetailPageView view, BaseActivity activity, final String content) {
		// Only the content text is replaced here; the title, subtitle and picture keep the values
		// bind set.
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				((TextView) view.findViewById(R.id.detail_content)).setText(Html.fromHtml(content));
				// Springs back after the new text is set.
				view.scrollView.springBack();
			}
		});
	}

	/** Loads the page again, unless a load is under way. */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		// reload only checks the flag; a load already in flight makes a second pull do nothing.
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadRunnable).start();
		}
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getRequest(PersonDetailPageView view) {
		return view.request;
	}

	public static HtmlPage getDetail(PersonDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(PersonDetailPageView view, HtmlPage detail) {
		view.detail = detail;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static PersonDetailLoadRunnable getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}
}
