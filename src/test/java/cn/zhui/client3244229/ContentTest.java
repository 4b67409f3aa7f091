/*
 * Drives the content detail screens through Robolectric, starting each test from the home screen.
 * A page is opened either by tapping a home entry or, through open, by dispatching an ActionItem
 * and taking the screen that dispatch starts. page, text and pullDown then read and act on the
 * view held as the first child of the activity's container. Some tests stop the server or change
 * the page's own request so that the reload reaches its error branches: a Retry and close dialog,
 * a refusal toast, or no screen opened at all.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zhui.client3244229.component.MyScrollViewTo;
import cn.zhui.client3244229.view.CommodityDetailPageView;
import cn.zhui.client3244229.view.ContentShowView;
import cn.zhui.client3244229.view.PersonDetailPageView;
import cn.zhui.client3244229.view.WeiboDetailPageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

public class ContentTest extends AppTestBase {
	/**
	 * Sends an item with actionType 1000, the given viewType and "ID=" plus id. The tests below
	 * pair viewType 2, 3 and 301 with the commodity, microblog and person views they then cast to.
	 */
	private BaseActivity open(main home, int viewType, String id) throws InterruptedException {
		ActionItem item = new ActionItem();
		item.actionType = 1000;
		item.viewType = viewType;
		item.actionParam = "ID=" + id;
		ActionDispatcher.dispatch(home, item, null);
		return (BaseActivity) nextScreen(home);
	}

	private static View page(BaseActivity activity) {
		// Every detail screen opened here holds its content view as child 0 of container, and the
		// casts in the tests rely on that.
		return activity.container.getChildAt(0);
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * Sends one drag gesture to detail_scroll, pressing at y 100 and moving 400 pixels down to y
	 * 500 before release. All three events share the timestamp t, and they must arrive in down,
	 * move, up order to form a single gesture.
	 */
	private static void pullDown(BaseActivity activity) {
		View scroll = activity.findViewById(R.id.detail_scroll);
		long t = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500, 0));
	}

	@Test
	public void articleOpensFromHomeAndItsMenuOpensTheOriginal() throws Exception {
		BaseActivity activity = (BaseActivity) openFromHome(launchHome(), "Caring for linen");
		ContentShowView view = (ContentShowView) page(activity);
		assertEquals("Caring for linen", text(view, R.id.content_title));
		String html = shadowOf((WebView) view.findViewById(R.id.content_web)).getLastLoadDataWithBaseURL().data;
		// The view count is part of the server's answer, so it reads 1 after this single load of
		// the article.
		assertTrue(html.contains("iron it damp") && html.contains("Viewed 1 times"));
		snapshot(activity, "content_article");

		RoboMenu menu = new RoboMenu(activity);
		// Prepares the menu on a fresh RoboMenu; it must hold exactly one item, and clicking it
		// starts an ACTION_VIEW intent for the article's page on the running server's port.
		activity.onPrepareOptionsMenu(menu);
		assertEquals(1, menu.size());
		((RoboMenuItem) menu.getItem(0)).click();
		Intent original = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, original.getAction());
		assertEquals("http://localhost:" + server.port() + "/journal/linen.html", original.getDataString());
	}

	@Test
	public void commodityAndMicroblogPagesShowTheirContent() throws Exception {
		main home = launchHome();
		BaseActivity commodity = open(home, 2, "c2");
		assertEquals(CommodityDetailPageView.class, page(commodity).getClass());
		assertEquals("Linen shirt", text(page(commodity), R.id.detail_title));
		assertEquals("199.00", text(page(commodity), R.id.detail_subtitle));
		snapshot(commodity, "content_commodity");
		BaseActivity post = open(home, 3, "c3");
		assertTrue(page(post) instanceof WeiboDetailPageView);
		assertTrue(text(page(post), R.id.detail_content).startsWith("The spring collection"));
	}

	@Test
	public void personPageReloadsWhenPulledDownAndNamesThePersonInTheHeader() throws Exception {
		BaseActivity activity = open(launchHome(), 301, "c4");
		PersonDetailPageView view = (PersonDetailPageView) page(activity);
		assertEquals("Lin Wei", activity.header.titleView.getText().toString());
		assertTrue(text(view, R.id.detail_content).contains("Viewed 1 times"));
		// The pull-down reloads the page, and the count shown in detail_content moves from 1 to 2.
		pullDown(activity);
		waitFor(() -> text(view, R.id.detail_content).contains("Viewed 2 times"));
		// Idling a second of main-looper time lets the scroll view finish returning, after which
		// both its offset and its content's scrollY must be back at 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		MyScrollViewTo scroll = (MyScrollViewTo) activity.findViewById(R.id.detail_scroll);
		assertEquals(0, MyScrollViewTo.getScrollOffset(scroll));
		assertEquals(0, MyScrollViewTo.getContentView(scroll).getScrollY());
	}

	@Test
	public void personPageFailedReloadOffersRetryAndClose() throws Exception {
		BaseActivity activity = open(launchHome(), 301, "c4");
		// With the server down, the reload started by the pull fails and must raise an AlertDialog
		// whose positive button reads Retry.
		server.stop();
		pullDown(activity);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The condition excludes the first dialog, so the wait ends only when the retry, which
		// also fails, has shown a new one.
		waitFor(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotSame(error, again);
		// The negative button of the second dialog finishes the activity once the looper has run.
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void personPageShowsTheServersRefusalAndStaysAsItWas() throws Exception {
		BaseActivity activity = open(launchHome(), 301, "c4");
		PersonDetailPageView view = (PersonDetailPageView) page(activity);
		// Pointing the page's own request at "ID=gone" makes the reload get a refusal; the shown
		// text keeps its count of 1, and the loading flag is cleared again.
		PersonDetailPageView.getRequest(view).actionParam = "ID=gone";
		pullDown(activity);
		waitFor(() -> "No such page".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(text(view, R.id.detail_content).contains("Viewed 1 times"));
		assertTrue(!PersonDetailPageView.isLoading(view));
	}

	@Test
	public void contentThatCannotLoadShowsWhy() throws Exception {
		main home = launchHome();
		// This item has no viewType set. It gets the "No such page" toast while the server runs,
		// and the server-error string once the server stops. No activity is started in either
		// case.
		ActionItem item = new ActionItem();
		item.actionType = 1000;
		item.actionParam = "ID=gone";
		ActionDispatcher.dispatch(home, item, null);
		waitFor(() -> "No such page".equals(ShadowToast.getTextOfLatestToast()));
		server.stop();
		ActionDispatcher.dispatch(home, item, null);
		waitFor(() -> home.getString(R.string.toast_server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}
}
