package cn.zhui.client3244229;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import unnamed.UrlConfig;

/** The app's shared state: its context, the share API and the flags every screen reads. */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context appContext;
	public static IWXAPI wxApi;
	/** The build's channel; channel 26 lists the home's last action as is, others put the options entry there. */
	public static int channel;
	public static int badgeCount;
	public static boolean isLoggedIn;
	/** The session of the shop's phone login, and the shops its two links open. */
	public static String userToken;
	public static String shopId;
	public static String altShopId;
	private boolean ready;
	/** Turns off loading the comments of product pages. */
	public static boolean commentDisabled;
	/** Cleared when the map SDK refuses the app's map key. */
	public boolean permissionGranted = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		appContext = getApplicationContext();
		channel = getResources().getInteger(R.integer.channel);
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
	}

	public static boolean isReady(MyApplication application) {
		return application.ready;
	}

	public static void setReady(MyApplication application, boolean ready) {
		application.ready = ready;
	}

	/** Forgets this run's login. */
	public void clearSession() {
		isLoggedIn = false;
		UrlConfig.loginStr = "";
	}

	/** Before the process ends: the login is forgotten and a pending "press back again" dropped. */
	public void exitApp() {
		clearSession();
		ready = false;
	}
}
