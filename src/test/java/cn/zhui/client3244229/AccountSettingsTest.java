/*
 * Robolectric tests for the settings and account screens, driven through the real UI against the
 * stub server. Each test opens the options list from home, taps rows by title and answers dialogs
 * found by their message text. It then checks toasts, finished screens, the static login string
 * and the "login" preferences. A direct HTTP helper registers extra accounts and confirms logins
 * on the server side. The last test runs the background check service with quiet hours set around
 * the current hour.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import unnamed.HttpClient;
import unnamed.UrlConfig;

public class AccountSettingsTest extends AppTestBase {
	/**
	 * Preferences named "login", assigned by openOptions, so a test must open the options screen
	 * before it reads them.
	 */
	private SharedPreferences login;

	private OptionListActivity openOptions() throws Exception {
		main home = launchHome();
		login = home.getSharedPreferences("login", 0);
		return (OptionListActivity) openFromHome(home, "Settings and account");
	}

	/** Waits for a shown dialog whose message holds text; the home's own dialogs may come and go meanwhile. */
	private static AlertDialog shown(String text) throws InterruptedException {
		// A one-element array lets the lambda store the match, since a lambda can only capture
		// effectively final locals.
		AlertDialog[] found = new AlertDialog[1];
		waitFor(() -> {
			// Every shown dialog is scanned with no early exit, so the last match wins; the null
			// check skips dialogs built without a message.
			for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
				if (d instanceof AlertDialog && d.isShowing() && shadowOf((AlertDialog) d).getMessage() != null
						&& shadowOf((AlertDialog) d).getMessage().toString().contains(text)) {
					found[0] = (AlertDialog) d;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the click posted, such as dismissing the dialog or
		// starting the next screen, before the caller inspects the outcome.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the options row with this title. */
	private static void tapOption(OptionListActivity options, String title) {
		ListView list = options.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row is built fresh from the adapter rather than read from laid-out children, so
			// rows outside the visible area are found too; no match fails the test.
			View row = list.getAdapter().getView(i, null, list);
			if (title.equals(((TextView) row.findViewById(R.id.menu_item_text)).getText().toString())) {
				row.performClick();
				return;
			}
		}
		throw new AssertionError("no option " + title);
	}

	/** Options, Accounts, Manage, then the accounts row at position. */
	private Activity openAccountRow(int position) throws Exception {
		return accountRow(openOptions(), position);
	}

	private static Activity accountRow(OptionListActivity options, int position) throws Exception {
		tapOption(options, "Accounts");
		// The Accounts row first shows a current-account dialog, and only its positive button
		// leads on to the managing screen.
		press(shown("Current account"), AlertDialog.BUTTON_POSITIVE);
		ManageAccountActivity manage = (ManageAccountActivity) nextScreen(options);
		manage.accountList.performItemClick(manage.accountList, position, position);
		return nextScreen(manage);
	}

	/**
	 * Values pair with fields by index, so values needs at least as many entries as fields.
	 */
	private static void submit(Activity screen, int button, int[] fields, String... values) {
		for (int i = 0; i < fields.length; i++) {
			((EditText) screen.findViewById(fields[i])).setText(values[i]);
		}
		screen.findViewById(button).performClick();
	}

	private static String toastAfter(Runnable action) throws InterruptedException {
		// Resetting first keeps a toast left from an earlier step from ending the wait.
		ShadowToast.reset();
		action.run();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private JSONObject get(String path) throws Exception {
		// Calls the stub server directly, without any screen, to register accounts or check that a
		// login works.
		return HttpClient.request(RuntimeEnvironment.getApplication(), "http://localhost:" + server.port() + path, 0, false, false);
	}

	@Test
	public void loginSendsNothingWithAnEmptyFieldRefusesAWrongPasswordAndSwitchesAccount() throws Exception {
		Activity screen = openAccountRow(2);
		int[] fields = { R.id.username, R.id.password };
		// Registers a second account on the server; the screen should switch to its name, password
		// and login string.
		JSONObject other = get("/passport/UserRegAuto.json?DevName=other");
		String name = other.getString("UserName");

		ShadowToast.reset();
		submit(screen, R.id.loginbutton, fields, name, "");
		// An absent toast cannot be waited for, so a fixed pause plus idle gives any request time
		// to answer before asserting that none came.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("Wrong user name or password",
				toastAfter(() -> submit(screen, R.id.loginbutton, fields, name, "wrong")));
		assertFalse(screen.isFinishing());

		submit(screen, R.id.loginbutton, fields, name, other.getString("Password"));
		waitFor(screen::isFinishing);
		// A successful login sets the static login string, the stored copy of it and the stored
		// user name.
		assertEquals(other.getString("LoginStr"), UrlConfig.loginStr);
		assertEquals(other.getString("LoginStr"), login.getString("loginstr", ""));
		assertEquals(name, login.getString("username", ""));
	}

	@Test
	public void userInfoShowsTheAccountAndLogsOut() throws Exception {
		Activity info = openAccountRow(3);
		assertEquals(login.getString("username", ""), ((TextView) info.findViewById(R.id.userinfo_name)).getText().toString());
		info.findViewById(R.id.userinfo_account).performClick();
		press(shown("Log out of"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		assertEquals("", UrlConfig.loginStr);
		// The default "x" shows that the key is kept with an empty value rather than removed.
		assertEquals("", login.getString("loginstr", "x"));
	}

	@Test
	public void loggedOutUserInfoRegistersANewAccount() throws Exception {
		OptionListActivity options = openOptions();
		String before = login.getString("loginstr", "");
		// commit writes synchronously, so the accounts row opened below already sees the
		// logged-out state.
		login.edit().putString("loginstr", "").commit();
		Activity info = accountRow(options, 3);
		assertEquals(info.getString(R.string.login), ((TextView) info.findViewById(R.id.userinfo_account)).getText().toString());
		info.findViewById(R.id.userinfo_account).performClick();
		// The neutral button registers a new account instead of logging in, and that new account
		// must then log in on the server.
		press(shown("not logged in"), AlertDialog.BUTTON_NEUTRAL);
		nextScreen(info);
		waitFor(() -> !login.getString("loginstr", "").equals(""));
		assertFalse(before.equals(login.getString("loginstr", "")));
		assertTrue(get("/passport/UserLogin.json?u=" + login.getString("username", "") + "&p=" + login.getString("password", ""))
				.getJSONObject("StatusInfo").getBoolean("Success"));
	}

	@Test
	public void changePasswordRefusesAWrongOldOneAndTakesTheNewOne() throws Exception {
		Activity screen = openAccountRow(1);
		int[] fields = { R.id.oldpassword, R.id.newpassword };
		String old = login.getString("password", "");
		// Appending x guarantees a wrong old password, which must leave the screen open.
		assertEquals("Wrong password", toastAfter(() -> submit(screen, R.id.submitpassword, fields, old + "x", "secret1")));
		assertFalse(screen.isFinishing());
		assertEquals("Password changed", toastAfter(() -> submit(screen, R.id.submitpassword, fields, old, "secret1")));
		waitFor(screen::isFinishing);
		// After a change the stored password is emptied, not removed, while the server accepts the
		// new one.
		assertEquals("", login.getString("password", "x"));
		assertTrue(get("/passport/UserLogin.json?u=" + login.getString("username", "") + "&p=secret1")
				.getJSONObject("StatusInfo").getBoolean("Success"));
	}

	@Test
	public void changeUserNameRenamesTheAccount() throws Exception {
		Activity screen = openAccountRow(0);
		String password = login.getString("password", "");
		assertEquals("User name changed", toastAfter(() -> submit(screen, R.id.submitusername,
				new int[] { R.id.newusername, R.id.changeuserpassword }, "alice", password)));
		waitFor(screen::isFinishing);
		assertEquals("alice", login.getString("username", ""));
		assertTrue(get("/passport/UserLogin.json?u=alice&p=" + password).getJSONObject("StatusInfo").getBoolean("Success"));
	}

	@Test
	public void optionsCheckForUpdatesAndLogOut() throws Exception {
		OptionListActivity options = openOptions();
		snapshot(options, "options");
		tapOption(options, "Check for updates");
		// The expected message uses a full-width colon, so the text passed to shown must match it
		// character for character.
		shown("Current version：1.0\nLatest version：1.1");

		tapOption(options, "Log out");
		AlertDialog confirm = shown("Log out of");
		assertEquals("Logged out", toastAfter(() -> press(confirm, AlertDialog.BUTTON_POSITIVE)));
		assertTrue(options.isFinishing());
		// Logging out finishes the options screen with result code 10099 for its caller.
		assertEquals(10099, shadowOf(options).getResultCode());
	}

	@Test
	public void optionsTellARefusedLogoutAndAnUnreachableServer() throws Exception {
		OptionListActivity options = openOptions();
		// A login string the stub server does not know makes the logout fail, so the screen stays
		// open.
		UrlConfig.loginStr = "unknown";
		tapOption(options, "Log out");
		AlertDialog confirm = shown("Log out of");
		assertEquals("Logout failed", toastAfter(() -> press(confirm, AlertDialog.BUTTON_POSITIVE)));
		assertFalse(options.isFinishing());
		// With the server down, both the update check and a repeated logout must fail, and the
		// progress dialog must not be left showing.
		server.stop();
		assertEquals(options.getString(R.string.toast_server_error), toastAfter(() -> tapOption(options, "Check for updates")));
		tapOption(options, "Log out");
		AlertDialog again = shown("Log out of");
		assertEquals("Logout failed", toastAfter(() -> press(again, AlertDialog.BUTTON_POSITIVE)));
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
	}

	@Test
	public void localSettingsAreSavedAndRestartTheCheckService() throws Exception {
		OptionListActivity options = openOptions();
		tapOption(options, "Local settings");
		LocalSettingsActivity settings = (LocalSettingsActivity) nextScreen(options);
		ListView list = settings.getListView();
		// Row 0 turns background notification on and starts the check service.
		list.performItemClick(list, 0, 0);
		SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client3244229_preferences", 0);
		assertTrue(prefs.getBoolean("bgnotification", false));
		Intent started = shadowOf(settings.getApplication()).getNextStartedService();
		assertEquals(CheckNewService.class.getName(), started.getComponent().getClassName());

		// Row 1 opens a choice list; item 0 stores interval "5" and restarts the service, so one
		// stop and one start are recorded.
		list.performItemClick(list, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("5", prefs.getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), shadowOf(settings.getApplication()).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(settings.getApplication()).getNextStartedService().getComponent().getClassName());
		snapshot(settings, "localsettings");
	}

	@Test
	public void checkServiceNotifiesAndVibratesOutsideQuietHoursOnly() throws Exception {
		main home = launchHome();
		SharedPreferences prefs = home.getSharedPreferences("cn.zhui.client3244229_preferences", 0);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Quiet hours start one hour after now, so the current hour is outside them; % 24 wraps,
		// so at hour 23 the window runs from "0" to "1".
		prefs.edit().putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + (hour + 2) % 24).commit();
		NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
		ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		waitFor(() -> shadowOf(manager).size() == 1);
		assertEquals("Weekend sale", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
		assertEquals(500, shadowOf((android.os.Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		service.destroy();

		manager.cancelAll();
		// Resetting CheckNewLastID to 0 makes the same item count as new again. The window now
		// starts at the current hour, so hour 14 gives "14" to "15" and now falls inside it.
		prefs.edit().putInt("CheckNewLastID", 0).putString("starttime", "" + hour).putString("endtime", "" + (hour + 1) % 24).commit();
		service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		// A missing notification cannot be waited for, so a fixed pause comes before the check
		// that none appeared.
		Thread.sleep(500);
		assertEquals(0, shadowOf(manager).size());
		service.destroy();
	}
}
