/*
 * Tests the list screens reached from the home screen and its menu bar: the plain paged list, the
 * full card list, the album grid with its labels, and the picture wall. Each test finds the list
 * inside the screen's view, pages it with scrollToEnd, and opens a row to check the next screen's
 * title. answerLate routes one load to a socket held by the test, so that load's answer arrives
 * after a refresh, and the test checks that the stale page is dropped. Other tests stop the
 * server, set the login string, or pass activity results to reach the reload and dialog branches.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import cn.zhui.client3244229.component.XListView;
import cn.zhui.client3244229.view.BaseMenuBar;
import cn.zhui.client3244229.view.CListFullView;
import cn.zhui.client3244229.view.CListGridImgTxtView;
import cn.zhui.client3244229.view.CListGridView;
import cn.zhui.client3244229.view.CListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.BannerItem;
import unnamed.HtmlPage;
import unnamed.UrlConfig;

@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ListsTest extends AppTestBase {
	/** Opens the menu bar of the home screen and taps the row with this title. */
	private BaseActivity openFromMenu(main home, String title) throws InterruptedException {
		// Rows are built through the adapter rather than read from the laid-out list, so every row
		// can be matched. If no label matches, an AssertionError naming the title is thrown.
		home.findViewById(R.id.btn_menu).performClick();
		ListView menu = ((BaseMenuBar) home.findViewById(R.id.menubar)).getListView();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if (title.equals(((TextView) row.findViewById(R.id.item_label)).getText().toString())) {
				row.performClick();
				return (BaseActivity) nextScreen(home);
			}
		}
		throw new AssertionError("no menu row " + title);
	}

	/**
	 * Searches depth first and returns root itself if it matches. Otherwise it returns the first
	 * match in child order, or null if none is found.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Lays the list out short, so that it scrolls, and shows its last row. */
	private static void scrollToEnd(AbsListView list) {
		// A 300-pixel-high list is much shorter than its rows. The second pass selects the last
		// row of a list that the first pass has already laid out.
		for (int i = 0; i < 2; i++) {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 1080, 300);
			list.setSelection(list.getCount() - 1);
		}
	}

	/**
	 * Like Runnable but allowed to throw, so that meanwhile can call waitFor and assertions.
	 */
	private interface Step {
		void run() throws Exception;
	}

	/**
	 * Holds back the answer to the load that start begins until meanwhile has run, then hands it to the main
	 * looper once the load's own thread has ended (the held socket stands in for the server until the app has read
	 * the answer from it).
	 */
	private static void answerLate(Runnable start, Step meanwhile) throws Exception {
		// The real address is kept so that it can be restored before meanwhile runs; only the load
		// begun by start goes to the held socket.
		String base = System.getProperty("server.url");
		Set<Thread> started = new HashSet<>();
		// Port 0 takes any free port. The 15-second timeout makes a load that never connects fail
		// the test instead of hanging it.
		try (ServerSocket held = new ServerSocket(0)) {
			held.setSoTimeout(15000);
			System.setProperty("server.url", "http://localhost:" + held.getLocalPort());
			// Threads present after start but not before are taken to be the load's own threads,
			// and they are joined at the end.
			Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
			start.run();
			started.addAll(Thread.getAllStackTraces().keySet());
			started.removeAll(before);
			try (Socket late = held.accept()) {
				System.setProperty("server.url", base);
				meanwhile.run();
				// Only the request line is read, and its second word is the path; for "GET /p
				// HTTP/1.1" that is "/p".
				String path = new BufferedReader(new InputStreamReader(late.getInputStream())).readLine().split(" ")[1];
				// A bare HTTP/1.0 status line and blank line carry no length, so the body, fetched
				// from the real server at the same path, ends when output is shut down.
				late.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
				late.getOutputStream().write(new URL(base + path).openStream().readAllBytes());
				late.shutdownOutput();
				late.getInputStream().readAllBytes();
			}
		}
		// Joining the load's threads makes sure their result is posted before the looper is idled,
		// so it is handled after meanwhile's refresh.
		for (Thread load : started) {
			load.join(15000);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The title of the content page that from opens next. */
	private static String openedTitle(Activity from) throws InterruptedException {
		return ((HtmlPage) nextIntent(from).getSerializableExtra("HtmlPageInfo")).title;
	}

	@Test
	public void plainListPagesAtTheEndReloadsFromTheFooterAndOpensARow() throws Exception {
		BaseActivity page = (BaseActivity) openFromHome(launchHome(), "Headlines");
		CListView list = (CListView) page.container.getChildAt(0);
		// Page 1 shows 8 headlines, and scrolling to the end adds page 2 for 16.
		waitFor(() -> CListView.getListAdapter(list).getCount() == 8);
		assertEquals("Headlines", page.header.titleView.getText().toString());
		XListView rows = find(list, XListView.class);
		scrollToEnd(rows);
		waitFor(() -> CListView.getListAdapter(list).getCount() == 16);
		snapshot(page, "list_plain");
		// List positions count header views, so row id 9, the tenth headline, sits at 9 plus the
		// header count.
		rows.performItemClick(null, 9 + rows.getHeaderViewsCount(), 9);
		BaseActivity entry = (BaseActivity) nextScreen(page);
		assertEquals("Headline 10", entry.header.titleView.getText().toString());
		assertTrue(shadowOf((WebView) entry.findViewById(R.id.content_web)).getLastLoadDataWithBaseURL().data.contains("About headline 10"));

		// The footer reloads page 1 alone, bringing the list back to 8 rows.
		CListView.getFooterView(list).performClick();
		waitFor(() -> CListView.getListAdapter(list).getCount() == 8);
		assertEquals(1, CListView.getPage(list));

		// A refresh while page 2 loads: page 2's answer, held back until page 1's is shown, is then dropped.
		answerLate(() -> scrollToEnd(rows), () -> {
			CListView.getFooterView(list).performClick();
			waitFor(() -> !CListView.isLoading(list));
		});
		// Page 2's late answer must not be appended, so the list still holds page 1's 8 rows,
		// starting at "Headline 1".
		assertEquals(8, CListView.getListAdapter(list).getCount());
		assertEquals("Headline 1", ((Map) CListView.getListAdapter(list).getItem(0)).get("text"));
	}

	@Test
	public void returningFromALoginReloadsThePlainList() throws Exception {
		BaseActivity page = (BaseActivity) openFromHome(launchHome(), "Headlines");
		CListView list = (CListView) page.container.getChildAt(0);
		waitFor(() -> CListView.getListAdapter(list).getCount() == 8);
		scrollToEnd(find(list, XListView.class));
		waitFor(() -> CListView.getListAdapter(list).getCount() == 16);
		// A result with request code 1 leaves the 16 rows as they were. Request code 60234 reloads
		// the list back to page 1.
		page.resultCallback.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals(16, CListView.getListAdapter(list).getCount());
		page.resultCallback.onActivityResult(60234, Activity.RESULT_OK, null);
		waitFor(() -> CListView.getListAdapter(list).getCount() == 8);
	}

	@Test
	public void fullListShowsCardsPagesAtTheEndAndOpensACard() throws Exception {
		BaseActivity page = openFromMenu(launchHome(), "Feature cards");
		CListFullView full = (CListFullView) page.container.getChildAt(0);
		ListView cards = CListFullView.getListView(full);
		waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 5);
		snapshot(page, "list_full");
		scrollToEnd(cards);
		// The loading flag is already set when scrollToEnd returns, and after page 2 arrives the
		// loading view is GONE again.
		assertTrue(CListFullView.isLoading(full));
		waitFor(() -> cards.getAdapter().getCount() == 10);
		assertEquals(View.GONE, CListFullView.getLoadingView(full).getVisibility());
		cards.getAdapter().getView(6, null, cards).performClick();
		assertEquals("Feature 7", openedTitle(page));
	}

	@Test
	public void gridListsAlbumsLoadsALabelOrAnAlbumAndOpensAPicture() throws Exception {
		BaseActivity page = openFromMenu(launchHome(), "Photo albums");
		CListGridView grid = (CListGridView) page.container.getChildAt(0);
		GridView cells = CListGridView.getGridView(grid);
		waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 6);
		ListView labels = find(grid, ListView.class);
		assertEquals(3, labels.getAdapter().getCount());
		snapshot(page, "list_grid");

		// Cell 1 loads the second album, with 4 pictures, and its cell 3 opens that album's fourth
		// picture.
		cells.getAdapter().getView(1, null, cells).performClick();
		waitFor(() -> "Album 2".equals(page.header.titleView.getText().toString()));
		assertEquals(4, cells.getAdapter().getCount());
		cells.getAdapter().getView(3, null, cells).performClick();
		assertEquals("Album 2 picture 4", openedTitle(page));

		// Label 1 loads 12 featured cells, and paging adds 8 more for 20. The label stays selected
		// and uses the selected text color.
		labels.getAdapter().getView(1, null, labels).findViewById(R.id.label_text).performClick();
		waitFor(() -> "Featured".equals(page.header.titleView.getText().toString()));
		assertEquals(12, cells.getAdapter().getCount());
		scrollToEnd(cells);
		waitFor(() -> cells.getAdapter().getCount() == 20);
		assertEquals(1, CListGridView.getSelectedIndex(grid));
		TextView featured = (TextView) labels.getAdapter().getView(1, null, labels).findViewById(R.id.label_text);
		assertEquals(page.getResources().getColor(R.color.label_text_selected), featured.getCurrentTextColor());
	}

	@Test
	public void gridRefusedByTheServerOffersItsActionsRetryAndClose() throws Exception {
		main home = launchHome();
		BaseActivity page = openFromMenu(home, "Photo albums");
		CListGridView grid = (CListGridView) page.container.getChildAt(0);
		waitFor(() -> CListGridView.getGridView(grid).getAdapter() != null);
		// With the login string set to "nobody", label 2 is refused. The dialog lists 3 actions
		// with "Log in" first, and the progress dialog is no longer showing.
		UrlConfig.loginStr = "nobody";
		ListView labels = find(grid, ListView.class);
		labels.getAdapter().getView(2, null, labels).findViewById(R.id.label_text).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(3, dialog.getListView().getCount());
		assertEquals("Log in", dialog.getListView().getAdapter().getItem(0).toString());
		assertTrue(!CListGridView.getProgressDialog(grid).isShowing());
		// Choosing "Log in" starts an ActionItem with actionType 200001.
		shadowOf(dialog).clickOnItem(0);
		assertEquals(200001, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);
	}

	@Test
	public void wallOfPicturesLoadsWhenShownPagesAtTheEndAndOpensACell() throws Exception {
		BaseActivity page = openFromMenu(launchHome(), "Picture wall");
		CListGridImgTxtView wall = (CListGridImgTxtView) page.container.getChildAt(0);
		GridView cells = find(wall, GridView.class);
		waitFor(() -> cells.getAdapter().getCount() == 6);
		snapshot(page, "list_wall");
		// Shown again while page 2 loads: it loads its first page, and page 2's late answer is dropped.
		View window = page.getWindow().getDecorView();
		// While page 2 is held back, hiding and reshowing the window reloads page 1. Once the late
		// answer is released, the wall still holds 6 pictures starting at "Wall picture 1".
		answerLate(() -> scrollToEnd(cells), () -> {
			assertTrue(CListGridImgTxtView.isLoading(wall));
			window.dispatchWindowVisibilityChanged(View.GONE);
			window.dispatchWindowVisibilityChanged(View.VISIBLE);
			waitFor(() -> !CListGridImgTxtView.isLoading(wall));
		});
		assertEquals(6, cells.getAdapter().getCount());
		assertEquals("Wall picture 1", ((BannerItem) cells.getAdapter().getItem(0)).title);
		scrollToEnd(cells);
		waitFor(() -> !CListGridImgTxtView.isLoading(wall));
		assertEquals(12, cells.getAdapter().getCount());
		assertEquals("Wall picture 7", ((BannerItem) cells.getAdapter().getItem(6)).title);
		// The grid has no header views, so position 7 is the eighth picture, "Wall picture 8".
		cells.performItemClick(null, 7, 7);
		assertEquals("Wall picture 8", openedTitle(page));
	}

	@Test
	public void failedLoadsOfferRetry() throws Exception {
		main home = launchHome();
		// The server stops before the grid screen opens, so its first load fails and shows the
		// Retry dialog.
		server.stop();
		BaseActivity page = openFromMenu(home, "Photo albums");
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The restarted server listens on a new port, so server.url is updated before Retry, which
		// then loads the 6 cells.
		server = ShopServer.start(0);
		System.setProperty("server.url", "http://localhost:" + server.port());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GridView cells = CListGridView.getGridView((CListGridView) page.container.getChildAt(0));
		waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 6);

		server.stop();
		// With the server stopped again, the card list's failure dialog closes its screen through
		// the negative button.
		BaseActivity full = openFromMenu(home, "Feature cards");
		waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog fullDialog = (AlertDialog) ShadowDialog.getLatestDialog();
		fullDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(full.isFinishing());
	}
}
