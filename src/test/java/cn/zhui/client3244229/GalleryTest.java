/*
 * Tests the gallery screen, a Gallery pager above an entry list, on a fixed 360 by 640 dp xxhdpi
 * configuration. openGallery fills the fields that every test shares and waits until the pager
 * holds its first 4 pictures and the entries have an adapter. The tests then drive automatic
 * advance by idling the main looper, paging by selecting the last picture, and part switching by
 * tapping entries. They reach failure and refusal dialogs by stopping the server or setting the
 * login string.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.component.XListView;
import cn.zhui.client3244229.view.CListGalleryView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;
import unnamed.HtmlPage;
import unnamed.UrlConfig;

@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GalleryTest extends AppTestBase {
	private BaseActivity page;
	private CListGalleryView view;
	private Gallery pager;
	private ListView entries;

	private void openGallery() throws Exception {
		page = (BaseActivity) openFromHome(launchHome(), "Gallery");
		view = (CListGalleryView) page.container.getChildAt(0);
		pager = CListGalleryView.getGallery(view);
		// The entry list is child 1 of the gallery view, and it is an XListView whose footer is
		// clicked in the failure test.
		entries = (ListView) view.getChildAt(1);
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4 && entries.getAdapter() != null);
	}

	private void tapEntry(int position) {
		entries.getAdapter().getView(position, null, entries).findViewById(R.id.label_text).performClick();
	}

	private static void waitForDialog() throws InterruptedException {
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void galleryShowsPicturesAndEntriesAndMovesOnByItselfAndByHand() throws Exception {
		openGallery();
		assertEquals(4, entries.getAdapter().getCount());
		assertEquals("Gallery", page.header.titleView.getText().toString());
		snapshot(page, "gallery");
		assertEquals(0, pager.getSelectedItemPosition());
		// Four idle seconds advance the pager from picture 0 to picture 1 and leave the container
		// disabled. Selecting picture 0 by hand and idling enables it again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, pager.getSelectedItemPosition());
		assertTrue(!page.container.isEnabled());
		pager.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.container.isEnabled());
	}

	@Test
	public void selectingTheLastPictureLoadsTheNextPageAndATapOpensAPicture() throws Exception {
		openGallery();
		// Selecting picture 3, the last of 4, fetches page 2, taking the count to 8. Picture index
		// 5 then opens the page titled "Highlight 6".
		pager.setSelection(3);
		waitFor(() -> pager.getAdapter().getCount() == 8);
		assertEquals(2, CListGalleryView.getPage(view));
		pager.performItemClick(null, 5, 5);
		assertEquals("Highlight 6", ((HtmlPage) nextIntent(page).getSerializableExtra("HtmlPageInfo")).title);
	}

	@Test
	public void entriesLoadTheirPartAndAnAlbumPictureLoadsTheAlbum() throws Exception {
		openGallery();
		tapEntry(1);
		waitFor(() -> "Products".equals(page.header.titleView.getText().toString()));
		// A product card shows its price with a thousands separator ("¥2,400") but its market
		// price without one ("¥3000").
		View product = pager.getAdapter().getView(1, null, pager);
		assertEquals("¥2,400", ((TextView) product.findViewById(R.id.price)).getText().toString());
		assertEquals("¥3000", ((TextView) product.findViewById(R.id.market_price)).getText().toString());
		assertEquals(1, CListGalleryView.getSelectedIndex(view));

		tapEntry(2);
		waitFor(() -> "Albums".equals(page.header.titleView.getText().toString()));
		pager.setSelection(2);
		// The pager is measured and laid out first so that it has a selected child, which the
		// center key presses then activate. Picture 2 loads the third album, whose 3 pictures
		// replace the list.
		pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 1080, 600);
		pager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		pager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
		waitFor(() -> "Gallery album 3".equals(page.header.titleView.getText().toString()));
		assertEquals(3, pager.getAdapter().getCount());
	}

	@Test
	public void failedOrRefusedFetchOffersRetryOrCancel() throws Exception {
		openGallery();
		server.stop();
		((XListView) entries).getFooter().performClick();
		waitForDialog();
		AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
		// The server restarts on a free port, so server.url must be updated before Retry for the
		// new request to reach it.
		server = ShopServer.start(0);
		System.setProperty("server.url", "http://localhost:" + server.port());
		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !CListGalleryView.getLoadingDialog(view).isShowing() && pager.getAdapter().getCount() == 4);

		// With the login string set to "nobody", the server refuses entry 3, and the refusal
		// dialog lists 3 actions beginning with "Log in".
		UrlConfig.loginStr = "nobody";
		tapEntry(3);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != failed
				&& ShadowDialog.getLatestDialog().isShowing());
		AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(3, refused.getListView().getCount());
		assertEquals("Log in", refused.getListView().getAdapter().getItem(0).toString());

		server.stop();
		((XListView) entries).getFooter().performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != refused
				&& ShadowDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}
}
