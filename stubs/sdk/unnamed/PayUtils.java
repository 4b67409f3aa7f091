// Stand-in for the UnionPay payment plugin (its PayUtils.startPay), which can't be had here. As the
// plugin's screen would, it answers the activity's onActivityResult with "pay_result": "cancel", unless a
// test's own call to setPaid says the user paid; then it tells the merchant's server of the payment
// (as PayManager does) and answers "success".
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Method;

public final class PayUtils {
	private static volatile boolean paid;

	/** For tests only: whether the next payments succeed. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Starts the plugin on orderInfo; 0 when it started. */
	public static int startPay(final Activity activity, String spId, String sysProvider, final String orderInfo, String mode) {
		final boolean success = paid;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final boolean done = success && PayManager.notifyServer(orderInfo);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
							onResult.setAccessible(true);
							onResult.invoke(activity, 10, Activity.RESULT_OK, new Intent().putExtra("pay_result", done ? "success" : "cancel"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		}).start();
		return 0;
	}
}
