/*
 * Robolectric tests of phone login, user info, the personal centre, friends' news, message history
 * and the album, each reached through the home menu bar against the stub ShopServer. tapMenu
 * builds each menu row from the adapter and clicks the one with the matching label. openFromMenu
 * then waits for the started intent and builds and starts a BaseActivity for it. logIn chains
 * these with the code that ShopUserRoutes recorded as sent. ShopsTest also uses these static
 * helpers. The @Before hook clears the static login flag, so each test starts logged out.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import stubserver.ShopUserRoutes;
import unnamed.ActionItem;

public class ShopUserTest extends AppTestBase {
	@Before
	public void loggedOut() {
		MyApplication.isLoggedIn = false;
	}

	/** Taps the home menu bar's entry with this title. */
	static void tapMenu(main home, String title) {
		// Rows are created fresh with getView(i, null, menu) rather than read from the screen, so
		// the search covers every entry, including rows that are not visible.
		ListView menu = main.getListView(home);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if (title.equals(((TextView) row.findViewById(R.id.item_label)).getText().toString())) {
				row.performClick();
				return;
			}
		}
		// The loop returns on the first match; reaching this line means no row carries that label.
		throw new AssertionError("no menu entry " + title);
	}

	/** Taps the home menu bar's entry with this title and returns the controller of the screen it opens. */
	static ActivityController<BaseActivity> openFromMenu(main home, String title) throws Exception {
		tapMenu(home, title);
		// The one-element array lets the polling lambda keep the intent it found.
		Intent[] next = new Intent[1];
		// The menu may start its screen asynchronously, so this polls until the home activity
		// records a started intent.
		waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
		// The started intent is replayed into a new BaseActivity controller, which is how the
		// screen is brought up in the test.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, next[0]);
		start(controller);
		return controller;
	}

	/**
	 * Assumes the view with this id is an EditText; any other type fails the cast.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Logs in by phone through the login screen, with the code the server sent. */
	static void logIn(main home, ShopServer server) throws Exception {
		Activity login = openFromMenu(home, "Log in by phone").get();
		type(login, R.id.login_phone, "13800000001");
		login.findViewById(R.id.login_send_code).performClick();
		// The code is sent in the background, so this waits until the server has recorded one for
		// this number before reading it.
		waitFor(() -> ShopUserRoutes.sentCode(server, "13800000001") != null);
		type(login, R.id.login_code, ShopUserRoutes.sentCode(server, "13800000001"));
		login.findViewById(R.id.login_submit).performClick();
		// The login screen finishes itself on success, so isFinishing marks a completed login.
		waitFor(login::isFinishing);
	}

	@Test
	public void phoneLoginTakesTheSentCodeOnly() throws Exception {
		main home = launchHome();
		Activity login = openFromMenu(home, "Log in by phone").get();
		type(login, R.id.login_phone, "13800000001");
		TextView send = (TextView) login.findViewById(R.id.login_send_code);
		send.performClick();
		// After a send, the button shows a countdown starting at 60 seconds and stays disabled
		// while it runs.
		waitFor(() -> send.getText().toString().equals("Resend in 60 s"));
		assertFalse(send.isEnabled());
		waitFor(() -> ShopUserRoutes.sentCode(server, "13800000001") != null);
		String code = ShopUserRoutes.sentCode(server, "13800000001");
		// Chooses a code that cannot match: if the real code is "000000" it types "000001",
		// otherwise "000000".
		type(login, R.id.login_code, code.equals("000000") ? "000001" : "000000");
		login.findViewById(R.id.login_submit).performClick();
		// A wrong code toasts and leaves the user logged out; the screen stays open for another
		// try.
		waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(MyApplication.isLoggedIn);
		type(login, R.id.login_code, code);
		login.findViewById(R.id.login_submit).performClick();
		waitFor(login::isFinishing);
		assertEquals("Welcome, Li Lei", ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.isLoggedIn);
		snapshot(login, "login");
	}

	@Test
	public void sendingACodeNeedsAPhoneNumber() throws Exception {
		Activity login = openFromMenu(launchHome(), "Log in by phone").get();
		// An empty phone number is refused at once with a toast, with no wait.
		login.findViewById(R.id.login_send_code).performClick();
		assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
		// Seven digits are refused at once as invalid.
		type(login, R.id.login_phone, "1380000");
		login.findViewById(R.id.login_send_code).performClick();
		assertEquals(login.getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast());
		// Eleven digits get past the screen's own checks. This number is answered after a wait by
		// an AlertDialog, not a toast.
		type(login, R.id.login_phone, "23800000001");
		login.findViewById(R.id.login_send_code).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && "Not a mobile phone number"
				.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
	}

	@Test
	public void userInfoAsksForLoginThenCountsOrdersByState() throws Exception {
		main home = launchHome();
		// Opening user info while logged out starts the login screen for a result, with action
		// type 200001.
		openFromHome(home, "My user info");
		ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(200001, ((ActionItem) login.intent.getSerializableExtra("ActionItem")).actionType);
		logIn(home, server);
		Activity info = openFromHome(home, "My user info");
		LinearLayout states = (LinearLayout) info.findViewById(R.id.user_info_states);
		waitFor(() -> info.findViewById(R.id.user_info_loading).getVisibility() == View.GONE);
		// Expected badges for the five order-state children. A null entry means the badge is GONE
		// with empty text; for example state 1 has no orders, while states 0, 2 and 3 show "1".
		String[] counts = { "1", null, "1", "1", null };
		for (int i = 0; i < counts.length; i++) {
			TextView badge = (TextView) states.getChildAt(i).findViewById(R.id.badge);
			assertEquals(counts[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
			assertEquals(counts[i] == null ? "" : counts[i], badge.getText().toString());
		}
		// State 2 opens action 232 filtered by FilterType=3, where order 1002 is the only entry.
		states.getChildAt(2).performClick();
		Intent toReceive = shadowOf(info).getNextStartedActivity();
		assertEquals(232, ((ActionItem) toReceive.getSerializableExtra("ActionItem")).actionId);
		assertEquals("FilterType=3", toReceive.getStringExtra("ActionParam"));
		BaseActivity shipped = start(Robolectric.buildActivity(BaseActivity.class, toReceive));
		// The order list is the second child of the container's first child.
		ListView orders = (ListView) ((ViewGroup) shipped.container.getChildAt(0)).getChildAt(1);
		waitFor(() -> orders.getCount() == 1);
		assertTrue(((String) orders.getItemAtPosition(0)).startsWith("Order 1002\nShipped"));
		// Once order 1003's goods are evaluated, "Reviewed" opens on its own tab with that order alone.
		for (String goods : new String[] { "g3", "g4" }) {
			// Each request evaluates one of order 1003's goods, g3 and then g4. The body is not
			// needed, so the stream is opened and closed at once.
			new java.net.URL(unnamed.UrlConfig.getBaseUrl(info, "") + "/weshop/order/WsOrderFinish.json?OrderID=1003&msg=Fine&GoodsID="
					+ goods + unnamed.UrlConfig.getCommonParams(info)).openStream().close();
		}
		// State 4 then lists order 1003 alone.
		states.getChildAt(4).performClick();
		BaseActivity reviewed = start(Robolectric.buildActivity(BaseActivity.class, shadowOf(info).getNextStartedActivity()));
		ListView one = (ListView) ((ViewGroup) reviewed.container.getChildAt(0)).getChildAt(1);
		waitFor(() -> one.getCount() == 1);
		assertTrue(((String) one.getItemAtPosition(0)).startsWith("Order 1003\nEvaluated"));
		// The orders row opens all orders with FilterType=6 for a result.
		info.findViewById(R.id.user_info_orders).performClick();
		ShadowActivity.IntentForResult all = shadowOf(info).getNextStartedActivityForResult();
		assertEquals("FilterType=6", all.intent.getStringExtra("ActionParam"));
		// A RESULT_OK return makes the info screen load again: the loading view shows and the
		// group holds four children.
		shadowOf(info).receiveResult(all.intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, info.findViewById(R.id.user_info_loading).getVisibility());
		assertEquals(4, ((LinearLayout) info.findViewById(R.id.user_info_group)).getChildCount());
		snapshot(info, "user_info");
		// The login screen's first shop link opens the user's shop.
		Activity loginAgain = openFromMenu(home, "Log in by phone").get();
		// Now that a user is logged in, the first shop link opens the user's shop, with source id
		// "102".
		loginAgain.findViewById(R.id.login_shop_first).performClick();
		assertEquals("102", ((ActionItem) nextIntent(loginAgain).getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void avatarOpensTheHomePageAndItsReturnReloadsTheInfo() throws Exception {
		main home = launchHome();
		logIn(home, server);
		Activity info = openFromHome(home, "My user info");
		// Drains every for-result intent already recorded, such as one from opening the screen, so
		// the next one found belongs to the avatar click.
		while (shadowOf(info).getNextStartedActivityForResult() != null) {
		}
		info.findViewById(R.id.user_info_avatar).performClick();
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		waitFor(() -> (started[0] = shadowOf(info).getNextStartedActivityForResult()) != null);
		ShadowActivity.IntentForResult page = started[0];
		// The avatar opens the user's home page with the loaded profile in the "HomePage" extra.
		assertEquals("Li Lei", ((unnamed.HomePageResult) page.intent.getSerializableExtra("HomePage")).profile.name);
		LinearLayout group = (LinearLayout) info.findViewById(R.id.user_info_group);
		// Emptying the group first means that its four children coming back prove a reload after
		// the result.
		group.removeAllViews();
		shadowOf(info).receiveResult(page.intent, Activity.RESULT_OK, null);
		waitFor(() -> group.getChildCount() == 4);
	}

	@Test
	public void personalCenterListsContactsAndRefreshesAfterOne() throws Exception {
		main home = launchHome();
		logIn(home, server);
		ActivityController<BaseActivity> center = openFromMenu(home, "My personal center");
		ListView list = (ListView) center.get().findViewById(R.id.personal_list);
		// Three rows: a header with the user's name, followed by contacts.
		assertEquals(3, list.getAdapter().getCount());
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("Li Lei", ((TextView) header.findViewById(R.id.item_title)).getText().toString());
		View contact = list.getAdapter().getView(1, null, list);
		assertEquals("Han Meimei", ((TextView) contact.findViewById(R.id.contact_label)).getText().toString());
		// The first contact carries a badge of 1.
		assertEquals("1", ((TextView) contact.findViewById(R.id.badge)).getText().toString());
		// The contact's top area opens that contact's home page with the profile passed in
		// "HomePage".
		contact.findViewById(R.id.contact_top).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(center.get()).getNextStartedActivity()) != null);
		assertEquals("Han Meimei", ((unnamed.HomePageResult) next[0].getSerializableExtra("HomePage")).profile.name);
		// Pausing and resuming the centre refreshes it, which sets the count to "Refreshed 0" and
		// the status to "Up to date".
		center.pause().resume();
		TextView count = (TextView) center.get().findViewById(R.id.personal_count);
		waitFor(() -> count.getText().toString().equals("Refreshed 0"));
		assertEquals("Up to date", ((TextView) center.get().findViewById(R.id.personal_status)).getText().toString());
		snapshot(center.get(), "personal_center");
	}

	@Test
	public void userPagesNeedALogin() throws Exception {
		main home = launchHome();
		for (String title : new String[] { "My personal center", "Friends' news" }) {
			// Clears the last toast, so a toast from the previous title cannot satisfy this
			// round's wait.
			ShadowToast.reset();
			tapMenu(home, title);
			waitFor(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
			// Both entries refuse at the menu itself and start no screen.
			assertNull(shadowOf(home).getNextStartedActivity());
		}
		// Message history opens its screen first and shows the same login toast from there.
		openFromMenu(home, "Message history");
		waitFor(() -> "Please log in first".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void friendsNewsAndMessageHistoryList() throws Exception {
		main home = launchHome();
		logIn(home, server);
		// The news list is the container's first child and holds two entries.
		ListView list = (ListView) openFromMenu(home, "Friends' news").get().container.getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Han Meimei", ((TextView) first.findViewById(R.id.dynamic_name)).getText().toString());
		// The first entry's image area has a first row holding two pictures.
		assertEquals(2, ((LinearLayout) ((LinearLayout) first.findViewById(R.id.dynamic_images)).getChildAt(0)).getChildCount());
		assertEquals("1", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.badge)).getText().toString());
		BaseActivity messages = openFromMenu(home, "Message history").get();
		ListView history = (ListView) messages.container.getChildAt(0);
		// The history adapter is set only after its load, so this waits for it before counting.
		waitFor(() -> history.getAdapter() != null);
		assertEquals(2, history.getAdapter().getCount());
	}

	@Test
	public void albumTakesACameraPhotoAndRemovesIt() throws Exception {
		BaseActivity album = openFromMenu(launchHome(), "My album").get();
		// With external storage removed, the camera button shows a dialog whose message ends in
		// "removed" instead of starting the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		album.findViewById(R.id.album_camera).performClick();
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().endsWith("removed"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		album.findViewById(R.id.album_camera).performClick();
		// With storage mounted, the button starts an image capture for a result with request code
		// 50001.
		ShadowActivity.IntentForResult camera = shadowOf(album).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(50001, camera.requestCode);
		// A RESULT_OK return adds one photo, and the count reads "1/9".
		shadowOf(album).receiveResult(camera.intent, Activity.RESULT_OK, null);
		TextView count = (TextView) album.findViewById(R.id.album_count);
		assertEquals("1/9", count.getText().toString());
		GridView photos = (GridView) album.findViewById(R.id.album_photos);
		assertEquals(1, photos.getAdapter().getCount());
		// Tapping the photo removes it again, and the count returns to "0/9".
		photos.getAdapter().getView(0, null, photos).performClick();
		assertEquals("0/9", count.getText().toString());
		assertEquals(0, photos.getAdapter().getCount());
	}
}
