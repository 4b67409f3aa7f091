package cn.zhui.client3244229.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.ActionItem;
import unnamed.ContentShowMenuController;
import unnamed.HtmlPage;
import unnamed.UrlConfig;

/** An article: its title over its HTML content. The screen's menu opens the article's original. */
public class ContentShowView extends LinearLayout {
	/** Where the article was first published; empty when it has no original. */
	public String OrgURL = "";
	public Menu mMenu;
	private BaseActivity activity;

	public ContentShowView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.content_show, this);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.activity = activity;
		OrgURL = page.orgUrl;
		((TextView) findViewById(R.id.content_title)).setText(page.title);
		((WebView) findViewById(R.id.content_web)).loadDataWithBaseURL(UrlConfig.getBaseUrl(activity, ""), page.content,
				"text/html", "utf-8", null);
		activity.menuController = new ContentShowMenuController(this);
	}

	/** Lists the menu's entries: the original, when there is one. */
	public void reloadMenu(boolean hasOriginal) {
		mMenu.clear();
		if (hasOriginal) {
			mMenu.add(R.string.menu_open_original).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem menuItem) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)));
					return true;
				}
			});
		}
	}
}
