/*
 * Inflates detail_page once in the constructor. bind then fills that layout's title, subtitle,
 * HTML content and picture from an HtmlPage.
 */
package cn.zhui.client3244229.view;

import android.content.Context;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.ActionItem;
import unnamed.HtmlPage;
import unnamed.ServerApi;

/** A commodity: its picture, name, price and description. */
public class CommodityDetailPageView extends FrameLayout {
	public CommodityDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.detail_page, this);
	}

	/**
	 * Only views inflated by the constructor are looked up here, so the constructor must run
	 * before bind.
	 */
	public void bind(BaseActivity activity, ActionItem item, HtmlPage page) {
		((TextView) findViewById(R.id.detail_title)).setText(page.title);
		((TextView) findViewById(R.id.detail_subtitle)).setText(page.subTitle);
		((TextView) findViewById(R.id.detail_content)).setText(Html.fromHtml(page.content));
		// The picture URL comes from ServerApi.buildImageUrl with both size arguments set to 0.
		activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, page.imageUrl, 0, 0),
				(ImageView) findViewById(R.id.detail_image), "", 0, 0, null, 2);
	}
}
