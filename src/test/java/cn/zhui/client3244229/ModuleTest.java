/*
 * Exercises module pages, where a ModulePageView is the first child of a BaseActivity's container.
 * They are reached from the home row "Shop modules" and, through its grid, the list, detail and
 * web-part pages. The static helpers read the module and its item views, click rows the adapter
 * builds, send a pull gesture to module_scroll, and wait for an alert other than one already seen.
 * The tests cover opening items, the list row's on/off spinner, links and downloads in the web
 * part, and reloading by pulling either way. They also cover the dialogs shown when a reload or a
 * module dispatch fails or is refused.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;

import cn.zhui.client3244229.component.AlertDialogActivity;
import cn.zhui.client3244229.component.ModulePageLayout;
import cn.zhui.client3244229.view.CommodityDetailPageView;
import cn.zhui.client3244229.view.ModulePageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ModulePage;

public class ModuleTest extends AppTestBase {
	private static ModulePageView module(BaseActivity activity) {
		return (ModulePageView) activity.container.getChildAt(0);
	}

	/**
	 * AbsListView covers both the grid and the list, so one helper serves module_grid_view and
	 * module_list_view.
	 */
	private static AbsListView items(BaseActivity activity, int id) {
		return (AbsListView) activity.findViewById(id);
	}

	/** Taps the module's item at position and returns the screen it opens. */
	private static BaseActivity tap(BaseActivity activity, int id, int position) throws InterruptedException {
		AbsListView view = items(activity, id);
		// Clicking a row the adapter builds with no convertView reaches the row's own click
		// handling without laying out the list.
		view.getAdapter().getView(position, null, view).performClick();
		return (BaseActivity) nextScreen(activity);
	}

	/**
	 * dy is in pixels: 400 drags down from y 500 to 900 and -400 drags up to 100, and all three
	 * events share one timestamp.
	 */
	private static void pull(BaseActivity activity, int dy) {
		View scroll = activity.findViewById(R.id.module_scroll);
		long t = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
	}

	private static AlertDialog nextDialog(AlertDialog before) throws InterruptedException {
		// A null before accepts any alert. Passing the previous dialog waits for a new one, since
		// the old dialog stays the latest until another is shown.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void gridModuleOpensFromHomeAndOpensItsItems() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome(launchHome(), "Shop modules");
		assertEquals(6, items(activity, R.id.module_grid_view).getAdapter().getCount());
		// The grid page's content background is the opaque colour 0xFFE3F2FD.
		assertEquals(0xFFE3F2FD, ((ColorDrawable) ModulePageView.getContentLayout(module(activity)).getBackground()).getColor());
		snapshot(activity, "module_grid");
		// Grid item 1 opens a commodity detail page.
		BaseActivity shirt = tap(activity, R.id.module_grid_view, 1);
		assertTrue(shirt.container.getChildAt(0) instanceof CommodityDetailPageView);
	}

	@Test
	public void listModuleRowsCarryAnOnOffChoice() throws Exception {
		// Grid item 4 opens the list module, whose background turns into a bitmap once its image
		// has loaded.
		BaseActivity list = tap((BaseActivity) openFromHome(launchHome(), "Shop modules"), R.id.module_grid_view, 4);
		ListView rows = (ListView) items(list, R.id.module_list_view);
		assertEquals(3, rows.getAdapter().getCount());
		waitFor(() -> ModulePageView.getContentLayout(module(list)).getBackground() instanceof BitmapDrawable);
		// The third child of row 2 is its Spinner, and its listener is called by hand. Position 1
		// stores FALSE for row 2 in the action panel's checked states, and position 0 stores TRUE.
		Spinner choice = (Spinner) ((ViewGroup) rows.getAdapter().getView(2, null, rows)).getChildAt(2);
		choice.getOnItemSelectedListener().onItemSelected(choice, null, 1, 1);
		assertEquals(Boolean.FALSE, ModulePageLayout.getCheckedStates(ModulePageView.getActionPanel(module(list))).get(2));
		choice.getOnItemSelectedListener().onItemSelected(choice, null, 0, 0);
		assertEquals(Boolean.TRUE, ModulePageLayout.getCheckedStates(ModulePageView.getActionPanel(module(list))).get(2));
		snapshot(list, "module_list");
	}

	@Test
	public void webPartHandsOnItsLinks() throws Exception {
		// Grid item 5 opens the web part.
		BaseActivity web = tap((BaseActivity) openFromHome(launchHome(), "Shop modules"), R.id.module_grid_view, 5);
		WebView view = ModulePageView.getWebView(module(web));
		assertEquals(View.VISIBLE, view.getVisibility());
		assertTrue(shadowOf(view).getLastLoadDataWithBaseURL().data.contains("tel:4001234567"));
		WebViewClient client = shadowOf(view).getWebViewClient();
		// http links return false and load in the view, while a tel: link is taken over and
		// started as an activity with that data.
		assertFalse(client.shouldOverrideUrlLoading(view, "http://localhost/journal/linen.html"));
		assertTrue(client.shouldOverrideUrlLoading(view, "tel:4001234567"));
		assertEquals("tel:4001234567", shadowOf(web).getNextStartedActivity().getDataString());
		// The greedy leading .* makes the pattern keep the last actiongroup link in the HTML, so a
		// body with href="actiongroup:3" yields "actiongroup:3". With no such link, the whole HTML
		// comes back unchanged.
		String link = shadowOf(view).getLastLoadDataWithBaseURL().data.replaceAll("(?s).*href=\"(actiongroup:\\d+)\".*", "$1");
		assertTrue(client.shouldOverrideUrlLoading(view, link));
		BaseActivity group = (BaseActivity) nextScreen(web);
		// That group opens with 3 tabs and its grid of 6 items.
		assertEquals(3, ((ViewGroup) group.findViewById(R.id.tab_bar)).getChildCount());
		assertEquals(6, items(group, R.id.module_grid_view).getAdapter().getCount());
	}

	@Test
	public void downloadPromptHandsTheFileOnOnlyWhenConfirmed() throws Exception {
		BaseActivity web = tap((BaseActivity) openFromHome(launchHome(), "Shop modules"), R.id.module_grid_view, 5);
		WebView view = ModulePageView.getWebView(module(web));
		String url = "http://localhost/download/catalogue.pdf";
		// The download listener is driven directly with a PDF URL, and declining the prompt closes
		// it and starts nothing.
		shadowOf(view).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 100);
		AlertDialog prompt = nextDialog(null);
		prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		shadowOf(view).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 100);
		// The second prompt is awaited as a new dialog, and confirming it starts ACTION_VIEW on
		// the URL.
		nextDialog(prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(url, viewer.getDataString());
	}

	@Test
	public void pullingEitherWayReloadsThePage() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome(launchHome(), "Shop modules");
		// A reload replaces the page data object, so the wait compares by identity and also waits
		// for loading to end.
		ModulePage first = ModulePageView.getPageData(module(activity));
		pull(activity, 400);
		waitFor(() -> ModulePageView.getPageData(module(activity)) != first && !ModulePageView.isLoading(module(activity)));
		ModulePage second = ModulePageView.getPageData(module(activity));
		// A second of looper time lets the first reload's posted work finish before the next pull.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pull(activity, -400);
		waitFor(() -> ModulePageView.getPageData(module(activity)) != second && !ModulePageView.isLoading(module(activity)));
		assertEquals(6, items(activity, R.id.module_grid_view).getAdapter().getCount());
	}

	@Test
	public void failedReloadOffersRetryAndBack() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome(launchHome(), "Shop modules");
		// The server goes down after the page has loaded, so only the reload fails. Retry fails
		// again, and the second dialog's Back finishes the activity.
		server.stop();
		pull(activity, 400);
		AlertDialog error = nextDialog(null);
		assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog again = nextDialog(error);
		assertEquals("Back", again.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusedReloadOffersTheServersItemsAndRetry() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome(launchHome(), "Shop modules");
		// Pointing the item at ID=gone makes the reload ask for a module the server lacks. The
		// refusal dialog lists 3 entries, the first being "Shop modules".
		activity.actionItem.actionParam = "ID=gone";
		pull(activity, 400);
		AlertDialog refusal = nextDialog(null);
		ListView choices = refusal.getListView();
		assertEquals(3, choices.getAdapter().getCount());
		assertEquals("Shop modules", choices.getAdapter().getItem(0).toString());
		// Entry 1 brings up a new dialog, and entry 0 of that dialog opens a screen carrying a
		// ModulePage.
		shadowOf(refusal).clickOnItem(1);
		AlertDialog again = nextDialog(refusal);
		assertNotSame(refusal, again);
		shadowOf(again).clickOnItem(0);
		assertTrue(nextScreen(activity).getIntent().getSerializableExtra("ModulePage") != null);
	}

	@Test
	public void moduleThatCannotLoadShowsWhy() throws Exception {
		main home = launchHome();
		ActionItem item = new ActionItem();
		// Dispatched straight from home, an action of type 600 for ID=gone opens an
		// AlertDialogActivity carrying the server's "Shop modules" item.
		item.actionType = 600;
		item.actionParam = "ID=gone";
		ActionDispatcher.dispatch(home, item, null);
		Activity offer = nextScreen(home);
		assertTrue(offer instanceof AlertDialogActivity);
		assertEquals("Shop modules", ((ActionItem) offer.getIntent().getSerializableExtra("ActionItem")).title);
		// With the server down, the same dispatch only shows the server-error toast and opens no
		// screen.
		server.stop();
		ActionDispatcher.dispatch(home, item, null);
		waitFor(() -> home.getString(R.string.toast_server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
