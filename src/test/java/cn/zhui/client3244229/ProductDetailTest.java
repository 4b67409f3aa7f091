/*
 * Robolectric tests that open the "Linen shirt" product page from the home screen and check what
 * it shows, how it folds, where its links lead and how it answers failed loads. openShirt returns
 * the page only once its detail and comment adapter have both loaded, so each test starts from a
 * filled page. clickOpens clicks a view and reads the ActionItem from the intent that the click
 * starts. drawUntil moves layout, drawing and the main looper clock forward together until a
 * condition holds. The @After hook clears the static login flag, which one test sets and which
 * outlives the test that set it.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.component.LayoutImageView;
import cn.zhui.client3244229.view.WeShopDetailPageView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CommentItem;

public class ProductDetailTest extends AppTestBase {
	@After
	public void logOut() {
		// The flag is static, so it persists across tests in the same run; resetting it here means
		// no test inherits a logged-in state.
		MyApplication.isLoggedIn = false;
	}

	private WeShopDetailPageView openShirt() throws Exception {
		WeShopDetailPageView page = WeShopDetailPageView.of((BaseActivity) openFromHome(launchHome(), "Linen shirt"));
		// Detail and comments load asynchronously, so the method polls until both exist. Asserting
		// earlier would find empty views.
		waitFor(() -> page.detail != null && WeShopDetailPageView.getCommentAdapter(page) != null);
		return page;
	}

	/** The action item of the screen that v's click starts. */
	private static ActionItem clickOpens(View v) throws InterruptedException {
		// v's context must be an Activity for the cast below to work; nextIntent then reads that
		// activity's next started intent.
		v.performClick();
		return (ActionItem) nextIntent((Activity) v.getContext()).getSerializableExtra("ActionItem");
	}

	@Test
	public void opensAProductWithItsPicturesPriceAndDescription() throws Exception {
		WeShopDetailPageView page = openShirt();
		assertEquals("Linen shirt", ((TextView) page.findViewById(R.id.detail_title)).getText().toString());
		assertEquals("59.00", ((TextView) page.findViewById(R.id.detail_price)).getText().toString());
		assertTrue(page.contentText.getText().toString().startsWith("A loose shirt"));
		// The stub product has three pictures in the gallery and three comments in the list.
		assertEquals(3, page.gallery.getAdapter().getCount());
		assertEquals(3, WeShopDetailPageView.getCommentAdapter(page).getCount());
		snapshot(page.activity, "product");

		// Refreshes leave no pool of their own running, and the page's end ends its gallery's auto scroller.
		long pools = poolThreads();
		// Each refresh waits for the comment task to finish before the next one starts, so the
		// thread count below is taken after all three have done their work.
		for (int i = 0; i < 3; i++) {
			page.activity.resumeCallback.onRefresh();
			waitFor(() -> page.commentTask.getStatus() == AsyncTask.Status.FINISHED);
		}
		// Executors' default thread factory names its threads "pool-N-thread-M". If a refresh left
		// its own executor running, this count would rise by at least one per refresh.
		assertEquals(pools, poolThreads());
		// The auto scroller must be running while the page is open, so the later check that it
		// stops is meaningful.
		assertTrue(scrollerRuns());
		destroyScreens();
		waitFor(() -> !scrollerRuns());
	}

	private static long poolThreads() {
		// Counts the live threads whose names start with "pool-", over every thread the JVM
		// reports.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
	}

	/**
	 * Scans every frame of every thread's stack rather than thread names. The result is true while
	 * any thread is executing code of that class, whatever its thread is called.
	 */
	private static boolean scrollerRuns() {
		return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.anyMatch(frame -> frame.getClassName().equals("unnamed.GalleryAutoScroller"));
	}

	@Test
	public void tabsShowCommentsPicturesAndBuyers() throws Exception {
		WeShopDetailPageView page = openShirt();
		// Tab 1 shows panel 1 and hides panel 0. The pictures layout's first child holds one view
		// per picture, three here.
		page.findViewById(R.id.detail_tab1).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.detail_panel1).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.detail_panel0).getVisibility());
		assertEquals(3, ((ViewGroup) ((LayoutImageView) page.findViewById(R.id.detail_pictures)).getChildAt(0)).getChildCount());
		// Tab 2 hides panel 1 and shows a grid with three entries.
		page.findViewById(R.id.detail_tab2).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.detail_panel1).getVisibility());
		assertEquals(3, ((GridView) page.findViewById(R.id.detail_panel2)).getAdapter().getCount());
		page.findViewById(R.id.detail_tab0).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.detail_panel0).getVisibility());
	}

	@Test
	public void theDescriptionFoldsAndUnfolds() throws Exception {
		WeShopDetailPageView page = openShirt();
		snapshot(page.activity, "product_open");
		// The height must be positive once laid out. Otherwise the -height margin check below
		// would pass against zero.
		int height = page.contentText.getHeight();
		assertTrue(height > 0);
		// Folding runs as an animation; isExpLock stays true while it runs, so the wait ends only
		// after it has completed.
		page.expandToggle.performClick();
		waitFor(() -> page.descriptionFolded && !page.isExpLock);
		assertEquals(View.INVISIBLE, page.contentText.getVisibility());
		// The folded text is hidden and pulled up by its own height through a negative bottom
		// margin. For a height of 120 the margin is -120.
		assertEquals(-height, ((ViewGroup.MarginLayoutParams) page.contentText.getLayoutParams()).bottomMargin);
		// Unfolding reverses both: the text becomes visible and the margin returns to 0.
		page.expandToggle.performClick();
		waitFor(() -> !page.descriptionFolded && !page.isExpLock);
		assertEquals(View.VISIBLE, page.contentText.getVisibility());
		assertEquals(0, ((ViewGroup.MarginLayoutParams) page.contentText.getLayoutParams()).bottomMargin);
	}

	@Test
	public void opensItsShopUserAndPictures() throws Exception {
		WeShopDetailPageView page = openShirt();
		// The shop wants a login first; the login screen's second shop link opens the product's shop.
		page.findViewById(R.id.detail_shop).performClick();
		// While logged out, the shop link opens the login screen, whose action type is 200001.
		BaseActivity login = (BaseActivity) nextScreen(page.activity);
		assertEquals(200001, login.actionItem.actionType);
		// Logged out, the first shop link only toasts login_no_shop and opens nothing.
		login.findViewById(R.id.login_shop_first).performClick();
		assertEquals(login.getString(R.string.login_no_shop), ShadowToast.getTextOfLatestToast());
		// The second shop link opens the product's own shop: action type 10 with source id "101".
		ActionItem productShop = clickOpens(login.findViewById(R.id.login_shop_second));
		assertEquals(10, productShop.actionType);
		assertEquals("101", productShop.sourceId);
		// Sets the flag directly instead of going through the login screen, so the same links now
		// open their targets.
		MyApplication.isLoggedIn = true;
		ActionItem shop = clickOpens(page.findViewById(R.id.detail_shop));
		assertEquals(200010, shop.actionType);
		assertEquals("&shopId=101", shop.actionParam);
		assertEquals("&shopId=101", clickOpens(page.findViewById(R.id.detail_shop_home)).actionParam);
		assertEquals("&hpUid=12", clickOpens(page.findViewById(R.id.detail_seller)).actionParam);
		assertEquals("&hpUid=21", clickOpens(page.findViewById(R.id.detail_user)).actionParam);
		assertEquals("&ID=3&ShopID=101", clickOpens(page.findViewById(R.id.detail_item2)).actionParam);
		// The comment row is built straight from the adapter; its avatar carries the commenter's
		// user id, 8.
		ListView comments = WeShopDetailPageView.getListView(page);
		View row = comments.getAdapter().getView(0, null, comments);
		assertEquals("&hpUid=8", clickOpens(row.findViewById(R.id.comment_avatar)).actionParam);

		// A gallery tap opens AlbumActivity with all three picture URLs in "piclist".
		page.gallery.performItemClick(null, 0, 0);
		Intent album = shadowOf(page.activity).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);

		page.findViewById(R.id.detail_all_pictures).performClick();
		// The all-pictures screen places its picture layout as the container's first child. That
		// layout's first child holds the three pictures.
		BaseActivity pictures = (BaseActivity) nextScreen(page.activity);
		LayoutImageView grid = (LayoutImageView) pictures.container.getChildAt(0);
		assertEquals(3, ((ViewGroup) grid.getChildAt(0)).getChildCount());
		((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
		// Tapping the second picture passes that picture's source id.
		assertEquals("i1d2", shadowOf(pictures).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void aReplyShowsOnTopAndALikedCommentGoes() throws Exception {
		WeShopDetailPageView page = openShirt();
		ListView comments = WeShopDetailPageView.getListView(page);
		// Replying to the second comment fills the input with the addressee's tag, "@Ann:".
		comments.getAdapter().getView(1, null, comments).findViewById(R.id.comment_reply).performClick();
		EditText input = WeShopDetailPageView.getCommentInput(page);
		assertEquals("@Ann:", input.getText().toString());
		input.append(" thanks");
		((ViewGroup) page.findViewById(R.id.detail_send)).getChildAt(1).performClick();
		// The input is cleared once the send completes, so an empty input means the reply is done.
		waitFor(() -> input.getText().length() == 0);
		// The new reply is at position 0, and the list still holds three comments.
		CommentItem top = (CommentItem) comments.getAdapter().getItem(0);
		assertEquals("@Ann: thanks", top.content);
		assertEquals(3, comments.getAdapter().getCount());

		snapshot(page.activity, "product_reply");
		// Liking the top visible row removes it through an animation. drawUntil drives that
		// animation to its end, leaving two comments with "Comment 25" on top.
		comments.getChildAt(0).findViewById(R.id.comment_like).performClick();
		drawUntil(page.activity, () -> comments.getAdapter().getCount() == 2);
		assertEquals("Comment 25 on the shirt", ((CommentItem) comments.getAdapter().getItem(0)).content);
	}

	/** Lays out and draws activity, moving the clock on, until done holds: animations run to their end. */
	static void drawUntil(Activity activity, BooleanSupplier done) throws InterruptedException {
		View root = activity.getWindow().getDecorView();
		// One fixed 1080x1920 bitmap serves every pass, so each pass lays out and draws the whole
		// window at that size.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
		waitFor(() -> {
			root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 1080, 1920);
			root.draw(canvas);
			// Each poll first draws, which moves view animations forward, then advances the main
			// looper by 100 ms so that posted and timed callbacks run. A 300 ms animation
			// therefore ends after about three polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return done.getAsBoolean();
		});
	}

	@Test
	public void aFailedLoadSaysSo() throws Exception {
		main home = launchHome();
		// Action type 1300 opens a product page by its params. Product 99 of shop 101 is not on
		// the server, so the load ends in the "No such product" toast.
		ActionItem missing = new ActionItem();
		missing.actionType = 1300;
		missing.actionParam = "&ID=99&ShopID=101";
		ActionDispatcher.dispatch(home, missing, null);
		nextScreen(home);
		waitFor(() -> "No such product".equals(ShadowToast.getTextOfLatestToast()));

		// With the server stopped, opening an existing product ends in the unreachable-server
		// toast instead.
		server.stop();
		server = null;
		openFromHome(home, "Linen shirt");
		waitFor(() -> "The server could not be reached".equals(ShadowToast.getTextOfLatestToast()));
	}
}
