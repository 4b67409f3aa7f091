/*
 * Tests the comment screen reached from the home's "Product comments" row and the menu bar's "Shop
 * reviews" entry: paging 20 rows at a time, replying and posting, switching between all comments
 * and one's own, liking and approving, opening pictures and user pages, and the messages for
 * refused or failed loads. The comment view is the first child of the screen's container, and its
 * list, adapter, input and loading dialog are reached through WeShopCommentListView's static
 * getters. The answer helper points server.url for one request at a socket that replies with a
 * fixed JSON body, for answers the server does not give. Login is the static
 * MyApplication.isLoggedIn, cleared after each test.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.view.BaseMenuBar;
import cn.zhui.client3244229.view.WeShopCommentListView;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CommentAdapter;
import unnamed.CommentItem;

public class CommentListTest extends AppTestBase {
	@After
	public void logOut() {
		// Static, so a test that logged in would otherwise leave the next one logged in.
		MyApplication.isLoggedIn = false;
	}

	/** The comment list of screen, once its first page is in. */
	private static WeShopCommentListView list(Activity screen, int count) throws InterruptedException {
		// The comment view is the container's first child; its first page loads asynchronously.
		WeShopCommentListView view = (WeShopCommentListView) ((BaseActivity) screen).container.getChildAt(0);
		waitFor(() -> adapter(view).getCount() == count);
		return view;
	}

	private static CommentAdapter adapter(WeShopCommentListView view) {
		return WeShopCommentListView.getCommentAdapter(view);
	}

	/** The shop's reviews, opened from the home's menu bar. */
	private static WeShopCommentListView openReviews(main home, int count) throws InterruptedException {
		// The menu's rows are built through its adapter and matched by their label, so their order
		// does not matter.
		ListView menu = ((BaseMenuBar) home.findViewById(R.id.menubar)).getListView();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if (((TextView) row.findViewById(R.id.item_label)).getText().toString().equals("Shop reviews")) {
				row.performClick();
				return list(nextScreen(home), count);
			}
		}
		throw new AssertionError("no menu entry");
	}

	private static View row(WeShopCommentListView view, int position) {
		// Rows come from the adapter with no recycled view, so they need no layout or drawing.
		ListView list = WeShopCommentListView.getListView(view);
		return adapter(view).getView(position, null, list);
	}

	/**
	 * The send button is child 1 of the comment_send group.
	 */
	private static void send(WeShopCommentListView view, String text) {
		WeShopCommentListView.getInputEdit(view).setText(text);
		((ViewGroup) view.findViewById(R.id.comment_send)).getChildAt(1).performClick();
	}

	private static String content(WeShopCommentListView view, int position) {
		return ((CommentItem) adapter(view).getItem(position)).content;
	}

	@Test
	public void readsTheCommentsPageByPage() throws Exception {
		WeShopCommentListView view = list(openFromHome(launchHome(), "Product comments"), 20);
		// The newest comment comes first; the first page holds comments 25 down to 6.
		assertEquals("Comment 25 on the shirt", content(view, 0));
		ListView list = WeShopCommentListView.getListView(view);
		// Position 20, one past the 20 comments, is the footer that loads the next page.
		View more = list.getAdapter().getView(20, null, list);
		assertEquals(View.VISIBLE, more.getVisibility());
		snapshot((Activity) view.getContext(), "comments");
		// Having none of one's own says so, closes the dialog and leaves the list paging.
		view.findViewById(R.id.comment_mode).performClick();
		waitFor(() -> "You have not commented yet".equals(ShadowToast.getTextOfLatestToast())
				&& !WeShopCommentListView.getLoadingDialog(view).isShowing());
		more.performClick();
		waitFor(() -> adapter(view).getCount() == 25 && more.getVisibility() == View.GONE);
		// The second page adds the last five, 25 in all, ending with comment 1, and the footer
		// hides once nothing is left.
		assertEquals("Comment 1 on the shirt", content(view, 24));
	}

	@Test
	public void repliesAndPostsThenShowsOnlyOnesOwn() throws Exception {
		WeShopCommentListView view = list(openFromHome(launchHome(), "Product comments"), 20);
		EditText input = WeShopCommentListView.getInputEdit(view);
		row(view, 1).findViewById(R.id.comment_reply).performClick();
		// Replying to row 1 puts its author's handle in the input.
		assertEquals("@Ann:", input.getText().toString());
		send(view, input.getText() + " me too");
		// The input empties only once the post succeeded.
		waitFor(() -> input.length() == 0);
		assertEquals("@Ann: me too", content(view, 0));
		// The posted comment is added at the top: 20 + 1 = 21 rows.
		assertEquals(21, adapter(view).getCount());
		row(view, 0).findViewById(R.id.comment_avatar).performClick();
		Intent page = nextIntent((Activity) view.getContext());
		// The avatar of one's own comment opens the poster's home page, u1001.
		assertEquals("u1001", ((unnamed.HomePageResult) page.getSerializableExtra("HomePage")).profile.name);

		View mine = view.findViewById(R.id.comment_mode);
		mine.performClick();
		waitFor(() -> !WeShopCommentListView.getLoadingDialog(view).isShowing());
		// Switching to one's own comments shows only the one just posted.
		assertEquals(1, adapter(view).getCount());
		assertEquals("@Ann: me too", content(view, 0));
		mine.performClick();
		// Switching back reloads the first 20 rows, with the new comment first.
		waitFor(() -> !WeShopCommentListView.getLoadingDialog(view).isShowing() && adapter(view).getCount() == 20);
		assertEquals("@Ann: me too", content(view, 0));
	}

	@Test
	public void aLikedReviewGoesAndCountsOnce() throws Exception {
		main home = launchHome();
		WeShopCommentListView view = openReviews(home, 3);
		ListView list = WeShopCommentListView.getListView(view);
		// The like is tapped on a drawn child of the list, so the list is drawn until it has
		// children.
		ProductDetailTest.drawUntil((Activity) view.getContext(), () -> list.getChildCount() > 0);
		list.getChildAt(0).findViewById(R.id.comment_like).performClick();
		// A liked review leaves the list: 3 reviews become 2.
		ProductDetailTest.drawUntil((Activity) view.getContext(), () -> adapter(view).getCount() == 2);
		assertEquals("Review 2 of the shop", content(view, 0));

		View liked = row(openReviews(home, 3), 0);
		// Reopened, the review is listed again with one approval and no like button, so the like
		// counted once.
		assertEquals("Approve 1", ((TextView) liked.findViewById(R.id.approval_count)).getText().toString());
		assertEquals(View.GONE, liked.findViewById(R.id.comment_like).getVisibility());

		// A comment scrolled away before its like is answered goes too.
		WeShopCommentListView comments = list(openFromHome(home, "Product comments"), 20);
		ListView rows = WeShopCommentListView.getListView(comments);
		rows.getAdapter().getView(20, null, rows).performClick();
		waitFor(() -> adapter(comments).getCount() == 25);
		ProductDetailTest.drawUntil((Activity) comments.getContext(), () -> rows.getChildCount() > 0);
		rows.getChildAt(0).findViewById(R.id.comment_like).performClick();
		// Scrolling to the end moves the liked first row out of view before its answer comes.
		rows.setSelection(25);
		ProductDetailTest.drawUntil((Activity) comments.getContext(), () -> adapter(comments).getCount() == 24);
		// 25 − 1 = 24 rows, with comment 24 now first.
		assertEquals("Comment 24 on the shirt", content(comments, 0));
	}

	@Test
	public void approvesAReviewOnceWhenLoggedIn() throws Exception {
		WeShopCommentListView view = openReviews(launchHome(), 3);
		View row = row(view, 0);
		TextView count = (TextView) row.findViewById(R.id.approval_count);
		assertEquals("Approve 0", count.getText().toString());
		row.findViewById(R.id.approval_layout).performClick();
		Intent login = shadowOf((Activity) view.getContext()).getNextStartedActivity();
		// Not logged in, approving opens the login screen (action 200001) without showing the
		// loading dialog.
		assertEquals(200001, ((ActionItem) login.getSerializableExtra("ActionItem")).actionType);
		assertFalse(WeShopCommentListView.getLoadingDialog(view).isShowing());

		MyApplication.isLoggedIn = true;
		row.findViewById(R.id.approval_layout).performClick();
		waitFor(() -> "Approved".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Approve 1", count.getText().toString());
		row.findViewById(R.id.approval_layout).performClick();
		// A second approval is refused and the count stays at 1.
		waitFor(() -> "You already approved this comment".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("Approve 1", count.getText().toString());
	}

	@Test
	public void opensACommentsPicturesAndItsUser() throws Exception {
		WeShopCommentListView view = list(openFromHome(launchHome(), "Product comments"), 20);
		Activity screen = (Activity) view.getContext();
		View row = row(view, 0);
		LayoutImageView pictures = (LayoutImageView) row.findViewById(R.id.comment_pictures);
		((ViewGroup) pictures.getChildAt(0)).getChildAt(0).performClick();
		Intent viewer = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("c25p1", viewer.getStringExtra("SourceID"));
		((ViewGroup) pictures.getChildAt(0)).getChildAt(1).performClick();
		assertEquals("c25p2", shadowOf(screen).getNextStartedActivity().getStringExtra("SourceID"));
		row.findViewById(R.id.comment_avatar).performClick();
		ActionItem user = (ActionItem) nextIntent(screen).getSerializableExtra("ActionItem");
		assertEquals(200009, user.actionType);
		// The avatar opens the user's page (action 200009) with that user's id as its parameter.
		assertEquals("&hpUid=8", user.actionParam);
	}

	@Test
	public void refusesAnEmptyCommentAndSaysWhenALoadFails() throws Exception {
		main home = launchHome();
		WeShopCommentListView view = list(openFromHome(home, "Product comments"), 20);
		// A comment of only spaces counts as empty.
		send(view, "  ");
		waitFor(() -> "Write something first".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !dialog.isShowing());
		// The refused post adds no row.
		assertEquals(20, adapter(view).getCount());

		ActionItem missing = new ActionItem();
		missing.actionType = 1400;
		missing.actionParam = "&ID=99&ShopID=101";
		// Action 1400 opens the comment screen for product 99, which the server does not know.
		ActionDispatcher.dispatch(home, missing, null);
		WeShopCommentListView none = (WeShopCommentListView) ((BaseActivity) nextScreen(home)).container.getChildAt(0);
		waitFor(() -> "No such product or shop".equals(ShadowToast.getTextOfLatestToast()));
		none.findViewById(R.id.comment_mode).performClick();
		// A switch on a screen whose load failed still closes its loading dialog.
		waitFor(() -> !WeShopCommentListView.getLoadingDialog(none).isShowing());
		server.stop();
		// Cleared so the base class's teardown does not stop the server a second time.
		server = null;
		openFromHome(home, "Product comments");
		waitFor(() -> !"No such product or shop".equals(ShadowToast.getTextOfLatestToast()));
		// With no server the load fails with some other message, and a message is still shown.
		assertNotEquals(null, ShadowToast.getTextOfLatestToast());
	}

	/** Points the app at a stand-in that answers the one request start makes with json. */
	private static void answer(String json, Runnable start) throws Exception {
		String base = System.getProperty("server.url");
		// Port 0 lets the system pick a free port.
		try (ServerSocket stand = new ServerSocket(0)) {
			// accept gives up after 15 seconds, failing the test if start never sends its request.
			stand.setSoTimeout(15000);
			System.setProperty("server.url", "http://localhost:" + stand.getLocalPort());
			start.run();
			try (Socket request = stand.accept()) {
				// Restored before replying, so requests that follow go back to the real server.
				System.setProperty("server.url", base);
				// An HTTP/1.0 reply with no length ends its body when the output is shut down.
				request.getOutputStream().write(("HTTP/1.0 200 OK\r\n\r\n" + json).getBytes());
				request.shutdownOutput();
				// Reads until the client closes, so the socket is not closed under it while the
				// reply is read.
				request.getInputStream().readAllBytes();
			}
		}
	}

	@Test
	public void aRefreshShowsTheNewPageAfterAFailedOneAndEmptiesTheList() throws Exception {
		BaseActivity screen = (BaseActivity) openFromHome(launchHome(), "Product comments");
		WeShopCommentListView view = list(screen, 20);
		ListView list = WeShopCommentListView.getListView(view);
		// The next page's load fails, and its failed answer is the page kept.
		answer("{\"StatusInfo\":{\"Success\":false,\"Message\":\"Busy\"}}", () -> list.getAdapter().getView(20, null, list).performClick());
		waitFor(() -> "Busy".equals(ShadowToast.getTextOfLatestToast()));
		CommentAdapter shown = adapter(view);
		// A posted topic (result 222) reloads the first page all the same.
		screen.resultCallback.onActivityResult(0, 222, null);
		// Result 222 reloads the first page into a new adapter, not the one that kept the failed
		// page.
		waitFor(() -> adapter(view) != shown && adapter(view).getCount() == 20);
		// A reload that finds none empties the list, and the list view is told (else a scroll asks for rows gone).
		boolean[] told = new boolean[1];
		adapter(view).registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				told[0] = true;
			}
		});
		// A successful answer with no comments.
		answer("{\"StatusInfo\":{\"Success\":true}}", () -> screen.resultCallback.onActivityResult(0, 222, null));
		// The list empties and its observers are told, so the list view stops asking for the
		// removed rows.
		waitFor(() -> told[0] && adapter(view).getCount() == 0);
	}
}
