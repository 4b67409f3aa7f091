package cn.zhui.client3244229.view;

import android.content.Context;

/** A microblog post: its picture, author, time and text, laid out and bound as a commodity's page is. */
public class WeiboDetailPageView extends CommodityDetailPageView {
	public WeiboDetailPageView(Context context) {
		super(context);
	}
}
