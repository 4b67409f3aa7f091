// Stand-in for the Alipay payment SDK (its PayManager), which can't be had here. It pays nothing:
// it answers that the user cancelled, unless a test's own call to setPaid says the user paid; then
// it tells the merchant's server of the payment (the notify_url of the order text), as Alipay does,
// and answers success with the order text it was given.
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

public final class PayManager {
	private static volatile boolean paid;

	/** For tests only: whether the next payments succeed. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Starts paying orderInfo; the result text comes to handler as message what. */
	public boolean pay(final String orderInfo, final Handler handler, final int what, Activity activity) {
		final boolean success = paid;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = "resultStatus={6001};memo={The user cancelled the payment};result={}";
				if (success && notifyServer(orderInfo)) {
					result = "resultStatus={9000};memo={};result={" + orderInfo + "}";
				}
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}).start();
		return true;
	}

	/** Calls the order text's notify_url with its out_trade_no; false when that fails. */
	static boolean notifyServer(String orderInfo) {
		try (InputStream in = new URL(field(orderInfo, "notify_url") + "?out_trade_no="
				+ URLEncoder.encode(field(orderInfo, "out_trade_no"), "UTF-8")).openStream()) {
			return new String(in.readAllBytes(), "UTF-8").contains("\"Success\":true");
		} catch (Exception e) {
			return false;
		}
	}

	private static String field(String orderInfo, String name) {
		int start = orderInfo.indexOf(name + "=\"") + name.length() + 2;
		return orderInfo.substring(start, orderInfo.indexOf('"', start));
	}
}
