/*
 * Shows one shop in an inflated layout. showDetail keeps the activity and shop, sets up the
 * layout's WebView with JavaScript on and with page, chrome and download handlers, and makes the
 * phone text clickable. It then posts a DetailBindRunnable to the main thread. Each helper object
 * receives this view and reaches its state through the static getters, so the activity and shop
 * getters return null until showDetail has run.
 */
package cn.zhui.client3244229.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.R;

import unnamed.DetailBindRunnable;
import unnamed.DetailJsAlertClient;
import unnamed.DialPhoneClickListener;
import unnamed.ShopInfo;
import unnamed.WeShopDetailWebViewClient;
import unnamed.WeShopDownloadListener;

/** One shop's detail: logo, name, discount, hours, phone (a tap dials it), address, intro, remark and its page. */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopInfo shop;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
	 * posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopAroundDetailView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_around_detail, this);
	}

	public void showDetail(BaseActivity activity, ShopInfo shop) {
		this.activity = activity;
		this.shop = shop;
		WebView webView = getWebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WeShopDetailWebViewClient(this));
		webView.setWebChromeClient(new DetailJsAlertClient(this, null));
		webView.setDownloadListener(new WeShopDownloadListener(this));
		getPhoneText(this).setOnClickListener(new DialPhoneClickListener(this, shop));
		// Posted rather than run inline, so binding happens after showDetail returns and after the
		// listeners above are in place.
		handler.post(new DetailBindRunnable(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	/**
	 * Static with a parameter, so it overloads View.getContext() rather than overriding it; it
	 * returns the activity, which is null before showDetail.
	 */
	public static Context getContext(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopAroundDetailView view) {
		return view.handler;
	}

	public static ShopInfo getShop(WeShopAroundDetailView view) {
		return view.shop;
	}

	/**
	 * Each view getter does a fresh findViewById on every call and returns null if the layout
	 * lacks the id.
	 */
	public static TextView getNameText(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.item_title);
	}

	public static ImageView getLogoImage(WeShopAroundDetailView view) {
		return (ImageView) view.findViewById(R.id.item_icon);
	}

	public static TextView getDiscountLabel(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.badge);
	}

	public static TextView getHoursText(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.item_subtitle);
	}

	public static TextView getPhoneText(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.detail_phone);
	}

	public static TextView getAddressText(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.detail_address);
	}

	public static TextView getIntroText(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.detail_intro);
	}

	public static TextView getRemarkText(WeShopAroundDetailView view) {
		return (TextView) view.findViewById(R.id.detail_remark);
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return (WebView) view.findViewById(R.id.detail_page);
	}
}
