/*
 * Runs the app's home screen under Robolectric against the shop server that AppTestBase keeps in
 * server. It checks the action list, the menu bar, sign-up, a failed load, links inside pages,
 * login gating, server messages, group tabs and sharing. Each test starts from launchHome or
 * builds an activity itself, acts on real views or calls the app's classes directly, and then
 * reads the rendered views, the page data main holds, or the intents the activity started. Posted
 * work is run by idling the main looper, and results that come later are awaited with waitFor.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.view.BaseMenuBar;
import cn.zhui.client3244229.view.ModulePageView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionGroup;
import unnamed.ActionItemAdapter;
import unnamed.ActionResult;
import unnamed.InnerItem;
import unnamed.MainWebViewClient;
import cn.zhui.client3244229.component.AlertDialogActivity;

import java.util.ArrayList;
import unnamed.ActionItem;
import unnamed.UrlConfig;

public class MainTest extends AppTestBase {
	@Test
	public void homeListsTheServersGroupsAndIsDrawn() throws Exception {
		main activity = launchHome();
		ListView list = (ListView) activity.findViewById(R.id.actionlist);
		// There is one row per group the server sent, so the adapter's count must equal
		// server.groupCount().
		assertEquals(server.groupCount(), list.getAdapter().getCount());
		String[] firstTitles = { "Store opening hours", "All products", "Summer sale weekend" };
		for (int i = 0; i < firstTitles.length; i++) {
			// A null convertView makes the adapter build a new row for each position, so the
			// titles can be read without laying out the ListView.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(firstTitles[i], ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
		}
		// main.getPageData exposes the parsed page, which must hold all of the server's groups and
		// actions.
		assertEquals(server.groupCount(), main.getPageData(activity).groups.size());
		assertEquals(server.actionCount(), main.getPageData(activity).actions.size());

		// Eight seconds of main-looper time let delayed posts run, so the snapshot shows the
		// screen after they have taken effect.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
		snapshot(activity, "home");
	}

	@Test
	public void tappingAHomeItemOpensItsPage() throws Exception {
		main activity = launchHome();
		// The first three rows: the news and the event open their content pages, the shop row a shop's home.
		String[] titles = { "Store opening hours", "All products", "Summer sale weekend" };
		for (int row = 0; row < titles.length; row++) {
			BaseActivity page = (BaseActivity) openFromHome(activity, titles[row]);
			assertEquals(titles[row], page.actionItem.title);
			View shown = page.container.getChildAt(0);
			// Row 1 is the shop. Its action id is 800, and its content is a ListView whose adapter
			// is set only later, hence the wait before its 3 entries are counted.
			if (row == 1) {
				assertEquals(800, page.actionItem.actionId);
				waitFor(() -> ((ListView) shown).getAdapter() != null);
				assertEquals(3, ((ListView) shown).getAdapter().getCount());
			} else {
				// The other rows put the title in content_title and HTML in the WebView, and that
				// HTML must read "Viewed 1 times" because each page is opened once here.
				assertEquals(titles[row], ((TextView) shown.findViewById(R.id.content_title)).getText().toString());
				assertTrue(shadowOf((WebView) shown.findViewById(R.id.content_web)).getLastLoadDataWithBaseURL().data.contains("Viewed 1 times"));
			}
			snapshot(page, "home_row_" + row);
		}
	}

	@Test
	public void menuBarOpensAndCloses() throws Exception {
		main activity = launchHome();
		BaseMenuBar bar = (BaseMenuBar) activity.findViewById(R.id.menubar);
		assertFalse(bar.isOpen());
		activity.findViewById(R.id.btn_menu).performClick();
		// Opening finishes in posted work, so a second of looper time runs before isOpen is read;
		// closing is handled the same way.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertTrue(bar.isOpen());
		assertEquals(View.VISIBLE, bar.getVisibility());
		// home, the actions and settings
		assertEquals(server.actionCount() + 2, bar.getListView().getAdapter().getCount());
		bar.toggle();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertFalse(bar.isOpen());
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void registrationStoresTheLogin() throws Exception {
		launchHome();
		android.content.SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		// Sign-up ends some time after the launch, and a non-empty loginstr shows that it has
		// stored its result.
		waitFor(() -> !login.getString("loginstr", "").equals(""));
		// The stored account has a user name starting with "u" and a six-character password. The
		// login string must equal the static UrlConfig.loginStr, and main.registered must be set.
		assertTrue(login.getString("username", "").startsWith("u"));
		assertEquals(6, login.getString("password", "").length());
		assertEquals(login.getString("loginstr", ""), UrlConfig.loginStr);
		assertTrue(main.registered);
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		// With the server stopped and the field cleared, the home load and the sign-up both fail
		// from the start.
		server.stop();
		server = null;
		main home = start(Robolectric.buildActivity(main.class));
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// The registration that failed with it says so.
		waitFor(() -> ShadowToast.showedToast(home.getString(R.string.toast_server_error)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Button retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertNotNull(retry);
		// The positive button of the load-failure dialog reads "Retry".
		assertEquals("Retry", retry.getText().toString());
	}

	@Test
	public void pageLinksOpenThePagesOwnActions() throws Exception {
		main activity = launchHome();
		// A MainWebViewClient bound to the home activity is fed URLs directly, so no page has to
		// load; a true result means the client took the URL over.
		MainWebViewClient client = new MainWebViewClient(activity);
		WebView webView = (WebView) activity.findViewById(R.id.wv_main);
		assertTrue(client.shouldOverrideUrlLoading(webView, "action:1"));
		Intent opened = nextIntent(activity);
		assertEquals("Spring collection arrives", ((ActionItem) opened.getSerializableExtra("ActionItem")).title);
		// "actiongroup:1" opens group 1 with its tabs shown, and "actionitems:1" opens the same
		// two items as an InnerItem; showTabs is asserted only for the first.
		assertTrue(client.shouldOverrideUrlLoading(webView, "actiongroup:1"));
		InnerItem inner = (InnerItem) nextIntent(activity).getSerializableExtra("InnerItem");
		assertTrue(inner.showTabs);
		assertEquals(2, inner.group.items.size());
		assertTrue(client.shouldOverrideUrlLoading(webView, "actionitems:1"));
		assertEquals(2, ((InnerItem) nextIntent(activity).getSerializableExtra("InnerItem")).group.items.size());
		// "actiongroup:" one past groupCount() and "action:" at actionCount() are still claimed as
		// handled, yet they start no screen, as the null next activity confirms.
		assertTrue(client.shouldOverrideUrlLoading(webView, "actiongroup:" + (server.groupCount() + 1)));
		assertTrue(client.shouldOverrideUrlLoading(webView, "action:" + server.actionCount()));
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// A plain http URL returns false, which under WebViewClient's contract leaves the WebView
		// to load it.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost/page.html"));
	}

	@Test
	public void loginOnlyActionAsksForLoginFirst() throws Exception {
		main activity = launchHome();
		ActionItem item = new ActionItem();
		item.type = 260;
		item.actionParam = "Logged=";
		ArrayList items = new ArrayList();
		items.add(item);
		ListView list = (ListView) activity.findViewById(R.id.actionlist);
		MyApplication.isLoggedIn = false;
		new ActionItemAdapter(activity, activity, items).getView(0, null, list).performClick();
		// While logged out, the click starts a screen for a result with request code 60234,
		// carrying an ActionItem of actionType 200001.
		org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(60234, login.requestCode);
		assertEquals(200001, ((ActionItem) login.intent.getSerializableExtra("ActionItem")).actionType);
		MyApplication.isLoggedIn = true;
		// Once logged in, the same click goes through, and the param is completed to "Logged=1".
		new ActionItemAdapter(activity, activity, items).getView(0, null, list).performClick();
		// isLoggedIn is static and outlives this test, so it is reset before the assertion, which
		// could fail and leave it set to true.
		MyApplication.isLoggedIn = false;
		assertEquals("Logged=1", shadowOf(activity).getNextStartedActivity().getStringExtra("ActionParam"));
	}

	@Test
	public void serverMessagesShowAsToastOrAsActionDialog() throws Exception {
		main activity = launchHome();
		ActionDispatcher.showMessage(activity, "Saved", new ActionResult(new JSONObject("{\"Success\":true}")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// Adding an Items entry turns the same call into an AlertDialogActivity started for a
		// result, carrying the entry's UIControl of 8.
		ActionDispatcher.showMessage(activity, "Saved", new ActionResult(
				new JSONObject("{\"Success\":true,\"Items\":[{\"Title\":\"Open the shop?\",\"UIControl\":8}]}")));
		shadowOf(Looper.getMainLooper()).idle();
		org.robolectric.shadows.ShadowActivity.IntentForResult alert = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(AlertDialogActivity.class.getName(), alert.intent.getComponent().getClassName());
		assertEquals(8, alert.intent.getIntExtra("UIControl", 0));

		AlertDialogActivity dialogActivity = start(Robolectric.buildActivity(AlertDialogActivity.class, alert.intent));
		// The started list is cleared so that the activity read after the click is the reload
		// intent.
		shadowOf(dialogActivity).clearNextStartedActivities();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent reload = shadowOf(dialogActivity).getNextStartedActivity();
		assertEquals(main.class.getName(), reload.getComponent().getClassName());
		assertTrue(reload.getBooleanExtra("RELOAD", false));
	}

	@Test
	public void groupPageShowsTabsAndSwitchesBetweenThem() throws Exception {
		main home = launchHome();
		int row = 0;
		// The test takes the group order to match the home rows, so the index of the group titled
		// "Modules" is also the row to click.
		while (!((ActionGroup) main.getPageData(home).groups.get(row)).title.equals("Modules")) {
			row++;
		}
		((ListView) home.findViewById(R.id.actionlist)).performItemClick(null, row, 0);
		BaseActivity page = (BaseActivity) nextScreen(home);
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.tab_bar);
		assertEquals(View.VISIBLE, page.findViewById(R.id.tab_panel).getVisibility());
		assertEquals(3, tabs.getChildCount());
		// The header shows "Shop modules", not the group title "Modules", and keeps it across tab
		// switches.
		assertEquals("Shop modules", page.header.titleView.getText().toString());
		// The test picks tab 2 and then tab 0. After each click the container holds one
		// ModulePageView whose HTML contains "Web part" exactly when tab 2 is the chosen tab.
		for (int tab : new int[] { 2, 0 }) {
			tabs.getChildAt(tab).performClick();
			waitFor(() -> page.container.getChildCount() == 1 && ModulePageView.getPageData((ModulePageView) page.container.getChildAt(0))
					.html.contains("Web part") == (tab == 2));
		}
		assertEquals("Shop modules", page.header.titleView.getText().toString());
	}

	@Test
	public void sharingAPageReachesTheShareApi() throws Exception {
		main activity = launchHome();
		Intent intent = new Intent(activity, BaseActivity.class);
		// Action 2 of the home page is "All products", and its shared link must carry ZID=201.
		intent.putExtra("ActionItem", (ActionItem) main.getPageData(activity).actions.get(2));
		BaseActivity page = start(Robolectric.buildActivity(BaseActivity.class, intent));
		// wxApi.sent collects the share requests, and clearing it makes entry 0 the request
		// started here.
		MyApplication.wxApi.sent.clear();
		((LinearLayout) page.findViewById(R.id.header_buttons)).getChildAt(0).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The first header button opens a list dialog, and item 1 sends to the timeline scene.
		shadowOf(dialog).clickOnItem(1);
		waitFor(() -> !MyApplication.wxApi.sent.isEmpty());
		SendMessageToWX.Req req = MyApplication.wxApi.sent.get(0);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("All products", req.message.title);
		assertTrue(req.message.mediaObject.webpageUrl.contains("ZID=201"));
		assertNotNull(req.message.thumbData);
	}
}
