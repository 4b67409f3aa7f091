/*
 * Fetches a page for an ActionItem off the main thread, then either embeds a view for it in a
 * container or opens BaseActivity with it. The constructor shows a loading dialog at once.
 * doInBackground runs fetchContent, which picks a ServerApi call by the item's viewType and stores
 * the page in result. onPostExecute reads that field, reports a failure or shows the page, and
 * dismisses the dialog on every path. The mode field chooses embedding (negative), startActivity
 * (0) or startActivityForResult (1).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.LayoutRelative;
import cn.zhui.client3244229.view.CommodityDetailPageView;
import cn.zhui.client3244229.view.ContentShowView;
import cn.zhui.client3244229.view.PersonDetailPageView;
import cn.zhui.client3244229.view.WeiboDetailPageView;

public final class ContentLoadTask extends AsyncTask {
	public ContentLoadTask(Context context, ActionItem item, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		result = null;
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		this.suffix = suffix;
		// The dialog is shown while the task is being constructed, so the task must be created on
		// the UI thread; only onPostExecute dismisses it.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/**
	 * Any exception from ServerApi is printed and swallowed, which leaves result at the null set
	 * in the constructor; onPostExecute turns that into the server-error message. The parameter
	 * string is actionParam followed by suffix, so "id=7" and "&p=2" give "id=7&p=2".
	 */
	private HtmlPage fetchContent() {
		try {
			switch(item.viewType) {
			case 2:
				result = ServerApi.loadPage(context, item.zid, item.actionId, "", (new StringBuilder()).append(item.actionParam).append(suffix).toString(), 1, 0, "", "", 200, item, true);
				break;
			case 3:
			case 301:
				result = ServerApi.loadDetailPage(context, item.zid, item.actionId, "", (new StringBuilder()).append(item.actionParam).append(suffix).toString(), 1, 0, "", "", 200, item, true);
				break;
			// Other view types need an Activity context for the display metrics. They pass the
			// item's sourceId and the stored "NoOptimize" preference (0 when unset), and ask for a
			// width 40 pixels under the screen width: 720 gives 680, and only a width of exactly
			// 40 falls back to 280.
			default:
				DisplayMetrics displaymetrics = new DisplayMetrics();
				((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				int k = displaymetrics.widthPixels - 40;
				// Fall back to a fixed width when the screen width is unknown
				int i = k == 0 ? 280 : k;
				int j = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
				result = ServerApi.loadPage(context, item.zid, item.actionId, item.sourceId, (new StringBuilder()).append(item.actionParam).append(suffix).toString(), 1, j, "", "", i, item, false);
				break;
			}
		} catch(Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return fetchContent();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		HtmlPage htmlpage;
		htmlpage = (HtmlPage)obj;
		// The field result is checked rather than the parameter; both hold the value fetchContent
		// returned.
		if(result == null) {
			ActionDispatcher.showMessage((Activity)context, context.getString(R.string.toast_server_error), null);
			dialog.dismiss();
			super.onPostExecute(htmlpage);
			return;
		}
		// A page that came back with a failed status shows the server's own message, and the
		// status itself is passed to showMessage.
		if(!result.status.success) {
			ActionDispatcher.showMessage((Activity)context, result.status.message, result.status);
			dialog.dismiss();
			super.onPostExecute(htmlpage);
			return;
		}
		// A negative mode shows the page inside the container instead of a new activity
		if(mode < 0) {
			int i = item.viewType;
			// View types 2, 3 and 301 get their own detail views, bound with the context cast to
			// BaseActivity; any other type, 0 included, gets a ContentShowView set up through
			// init.
			switch(i) {
			case 2:
				CommodityDetailPageView commoditydetailpageview = new CommodityDetailPageView(context);
				commoditydetailpageview.setLayoutParams(params);
				commoditydetailpageview.bind((BaseActivity)context, item, result);
				container.addView(commoditydetailpageview);
				break;
			case 3:
				WeiboDetailPageView weibodetailpageview = new WeiboDetailPageView(context);
				weibodetailpageview.setLayoutParams(params);
				weibodetailpageview.bind((BaseActivity)context, item, result);
				container.addView(weibodetailpageview);
				break;
			case 301:
				PersonDetailPageView persondetailpageview = new PersonDetailPageView(context);
				persondetailpageview.setLayoutParams(params);
				persondetailpageview.bind((BaseActivity)context, item, result);
				container.addView(persondetailpageview);
				break;
			case 0:
			default:
				ContentShowView contentshowview = new ContentShowView(context);
				contentshowview.setLayoutParams(params);
				contentshowview.init((BaseActivity)context, item, result);
				container.addView(contentshowview);
				break;
			}
		} else {
			intent = new Intent(context, BaseActivity.class);
			intent.putExtra("HtmlPageInfo", result);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", innerItem);
			if(!item.addToHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// Mode 1 uses request code 60234, the code ListActivityResultListener checks; a mode
			// above 1 builds the intent but starts nothing.
			if(mode == 0)
				context.startActivity(intent);
			else
			if(mode == 1)
				((Activity)context).startActivityForResult(intent, 60234);
		}
		dialog.dismiss();
		super.onPostExecute(htmlpage);
		return;
	}

	private Context context;
	private ActionItem item;
	private int mode;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private HtmlPage result;
	private LoadingDialog dialog;
	private Intent intent;
	private InnerItem innerItem;
	private String suffix;
}
