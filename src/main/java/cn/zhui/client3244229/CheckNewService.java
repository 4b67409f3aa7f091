/*
 * A single worker thread, started on the first start command and interrupted on destroy, loops
 * until it is interrupted. On each pass it rereads the quiet hours and interval from the app's
 * default preferences, polls the check-new endpoint if the current hour is outside the quiet
 * hours, and then sleeps. The ID of the last message received is kept in the same preferences, so
 * each poll asks only for newer ones. That message ID also serves as the notification ID.
 */
package cn.zhui.client3244229;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.util.Calendar;

import unnamed.ActionResult;
import unnamed.HttpClient;
import unnamed.UrlConfig;

/**
 * Asks the server in the background for messages newer than the last one shown, as the local
 * settings say: every interval minutes, not in the quiet hours from starttime to endtime, and
 * with a vibration when vibrate is on. Each new message becomes a notification that opens the app.
 */
public class CheckNewService extends Service implements Runnable {
	private Thread worker;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Later start commands reuse the running thread instead of starting a second poller.
		if (worker == null) {
			worker = new Thread(this);
			worker.start();
		}
		// START_STICKY asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (worker != null) {
			worker.interrupt();
		}
		super.onDestroy();
	}

	@Override
	public void run() {
		// Loads the XML defaults first so that the string settings read below exist; false keeps
		// any values the user has already set.
		PreferenceManager.setDefaultValues(this, R.xml.local_settings, false);
		SharedPreferences prefs = getSharedPreferences("cn.zhui.client3244229_preferences", MODE_PRIVATE);
		try {
			while (true) {
				int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				int start = Integer.parseInt(prefs.getString("starttime", "0"));
				int end = Integer.parseInt(prefs.getString("endtime", "0"));
				// With start 22 and end 7 (wrapping past midnight), hour 23 and hour 3 are
				// skipped, while hour 10 satisfies 10 < 22 && 10 >= 7 and polls. With both at
				// their default of 0, every hour polls.
				if (start <= end ? hour < start || hour >= end : hour < start && hour >= end) {
					check(prefs);
				}
				// The interval is in minutes, so the default 15 sleeps 900000 ms. An interrupt
				// during the sleep leaves the loop through the catch.
				Thread.sleep(Long.parseLong(prefs.getString("interval", "15")) * 60000);
			}
		} catch (InterruptedException e) {
			// stopped
		}
	}

	private void check(SharedPreferences prefs) {
		try {
			JSONObject json = HttpClient.request(this, UrlConfig.getBaseUrl(this, "") + "/utility/CheckNew." + UrlConfig.fileExtension
					+ "?LastID=" + prefs.getInt("CheckNewLastID", 0) + UrlConfig.getCommonParams(this), 0, false, false);
			// A failed status or a count of zero stores and shows nothing, so the last ID moves
			// only when a message arrives.
			if (!new ActionResult(json.getJSONObject("StatusInfo")).success || json.optInt("Count") == 0) {
				return;
			}
			prefs.edit().putInt("CheckNewLastID", json.optInt("ID")).commit();
			if (prefs.getBoolean("vibrate", false)) {
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
			}
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			Notification.Builder builder = new Notification.Builder(this);
			// Android 8 and later require a notification channel before a notification is posted.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				manager.createNotificationChannel(new NotificationChannel("messages", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
				builder.setChannelId("messages");
			}
			builder.setSmallIcon(R.drawable.icon).setContentTitle(json.optString("Title")).setContentText(json.optString("Message"))
					.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, main.class), PendingIntent.FLAG_IMMUTABLE))
					.setAutoCancel(true);
			manager.notify(json.optInt("ID"), builder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
