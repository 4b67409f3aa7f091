/*
 * Robolectric tests that drive the app's web page mode, picture viewer, picture dialog, media
 * player, file list and album screens through their views, and check what each shows, starts or
 * finishes. Most tests reach a screen from the home menu through open or openWebMode. They then
 * act on it with clicks, synthetic touches, or direct calls into the WebView's chrome client, web
 * view client and download listener, standing in for the page. Dialogs and posted work take effect
 * only once the main looper is idled, so shownDialog and click idle it around each step. The tests
 * share AppTestBase's server and helpers, and failedLoadsSaySoAndClose stops that server partway
 * through.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import cn.zhui.client3244229.view.WeShopDetailPageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class WebMediaTest extends AppTestBase {
	/** Opens the home screen's menu entry with this title. */
	private Activity open(String title) throws Exception {
		// Builds each home list row through the adapter's getView and clicks the first whose
		// item_label text equals title, returning the screen that click starts; building rows this
		// way reaches entries whether or not they are laid out.
		main home = launchHome();
		ListView menu = main.getListView(home);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			if (title.equals(((TextView) row.findViewById(R.id.item_label)).getText().toString())) {
				row.performClick();
				return nextScreen(home);
			}
		}
		// Reached only when no row's label matches, so a renamed menu entry fails here with its
		// title in the message.
		throw new AssertionError("no menu entry " + title);
	}

	private HtmlModeActivity openWebMode() throws Exception {
		HtmlModeActivity web = (HtmlModeActivity) openFromHome(launchHome(), "Web page");
		// The page loads after the activity opens, so this waits until webView exists and its
		// shadow records a loaded URL; later getLastLoadedUrl assertions depend on that.
		waitFor(() -> web.webView != null && shadowOf(web.webView).getLastLoadedUrl() != null);
		return web;
	}

	private static AlertDialog shownDialog() {
		// Idling first lets a dialog that was posted, rather than shown at once, appear before the
		// newest dialog is fetched and required to be showing.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling after the click lets the button's listener work land before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view, int action, float y) {
		// Down and event times are 0 and x stays 10; only y varies, because the side-button drags
		// checked below are vertical.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	@Test
	public void webModeShowsItsPageAndItsIconOpensTheIconsAction() throws Exception {
		HtmlModeActivity web = openWebMode();
		// The first page requested is Page.html with Index=1 on the local server's port.
		assertEquals("http://localhost:" + server.port() + "/web/Page.html?Index=1", shadowOf(web.webView).getLastLoadedUrl());
		assertEquals(View.GONE, web.findViewById(R.id.html_loading).getVisibility());
		assertEquals(View.VISIBLE, web.findViewById(R.id.html_toolbar).getVisibility());
		ImageView hint = (ImageView) web.findViewById(R.id.html_hint);
		waitFor(() -> hint.getDrawable() != null);
		snapshot(web, "webmode");
		hint.performClick();
		// Clicking the icon both hides it and starts the picture viewer for source g1.
		assertEquals(View.GONE, hint.getVisibility());
		Intent opened = shadowOf(web).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("g1", opened.getStringExtra("SourceID"));
	}

	@Test
	public void webModeFadesItsIconAndGoesBackAndForwardOnlyWhereThereIsAPage() throws Exception {
		HtmlModeActivity web = openWebMode();
		View hint = web.findViewById(R.id.html_hint);
		// The icon fades on a timer, so the clock is advanced in 500 ms steps until the icon is
		// GONE.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return hint.getVisibility() == View.GONE;
		});
		// With empty history, neither the back (firstbutton) nor the forward (middlebutton) button
		// may call the WebView, so the summed count stays 0.
		web.findViewById(R.id.firstbutton).performClick();
		web.findViewById(R.id.middlebutton).performClick();
		assertEquals(0, shadowOf(web.webView).getGoBackInvocations() + shadowOf(web.webView).getGoForwardInvocations());
		// Two history entries make going back possible; after the recorded goBack, forward becomes
		// possible, so each button is counted exactly once.
		shadowOf(web.webView).pushEntryToHistory("page 1");
		shadowOf(web.webView).pushEntryToHistory("page 2");
		web.findViewById(R.id.firstbutton).performClick();
		assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
		web.findViewById(R.id.middlebutton).performClick();
		assertEquals(1, shadowOf(web.webView).getGoForwardInvocations());
	}

	@Test
	public void webModeShowsAlertsOffersDownloadsAndAsksBeforeExit() throws Exception {
		HtmlModeActivity web = openWebMode();
		// The JsResult's receiver ignores confirm and cancel, so only the dialog's text and
		// dismissal are checked.
		shadowOf(web.webView).getWebChromeClient().onJsAlert(web.webView, "", "Hello from page 1", new JsResult(result -> { }));
		AlertDialog alert = shownDialog();
		assertEquals("Hello from page 1", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
		click(alert, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(!alert.isShowing());

		// A 10-byte audio/wav download; accepting the offer must hand the same URL to an
		// ACTION_VIEW intent.
		shadowOf(web.webView).getDownloadListener().onDownloadStart("http://localhost/media/Chime.wav", "", "", "audio/wav", 10);
		click(shownDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent view = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/media/Chime.wav", view.getDataString());

		// The toolbar's last button asks before exit; declining must leave the activity running.
		web.findViewById(R.id.lastbutton).performClick();
		AlertDialog exit = shownDialog();
		assertEquals(web.getString(R.string.alert_exit), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
		click(exit, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(!exit.isShowing() && !web.isFinishing());
	}

	@Test
	public void webModeHandsTheChosenFileToThePageAndTakesOneChoiceAtATime() throws Exception {
		HtmlModeActivity web = openWebMode();
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(web.webView).getWebChromeClient();
		// A one-slot array lets the callback lambda store the URIs the page would receive.
		Uri[][] chosen = new Uri[1][];
		chrome.onShowFileChooser(web.webView, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
			public int getMode() { return MODE_OPEN; }
			public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		// The chooser is started for a result, so the picked picture travels back through
		// receiveResult to the page's callback.
		Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri picture = Uri.parse("file:///sdcard/a.png");
		shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
		assertEquals(picture, chosen[0][0]);

		// The single-URI openFileChooser path: a second request while the first is still pending
		// must not replace the stored callback.
		ValueCallback<Uri> first = uri -> { };
		chrome.openFileChooser(first);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(web).getNextStartedActivityForResult().intent.getAction());
		chrome.openFileChooser(uri -> { });
		assertEquals(first, HtmlModeActivity.getUploadCallback(web));
	}

	@Test
	public void fullScreenWebModeTradesTheToolbarForDraggableSideButtons() throws Exception {
		HtmlModeActivity web = openWebMode();
		// Full screen is switched on after the page has opened; the touch below is what swaps the
		// toolbar for the side panels.
		web.displaySettings.fullScreen = true;
		snapshot(web, "webmode_layout");
		touch(web.webView, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, web.findViewById(R.id.html_toolbar).getVisibility());
		assertEquals(View.VISIBLE, web.findViewById(R.id.html_right_panel).getVisibility());
		View exit = web.findViewById(R.id.html_exit_alt);
		View panel = web.findViewById(R.id.html_right_panel);
		// Dragging far above the top clamps both the exit button and its panel to top 0.
		touch(exit, MotionEvent.ACTION_DOWN, 500);
		touch(exit, MotionEvent.ACTION_MOVE, -5000);
		assertEquals(0, exit.getTop());
		assertEquals(0, panel.getTop());
		// Dragging far down clamps the button so its bottom meets the web view layout's bottom.
		touch(exit, MotionEvent.ACTION_MOVE, 5000);
		assertEquals(web.findViewById(R.id.webviewlayout).getBottom(), exit.getBottom());
		touch(exit, MotionEvent.ACTION_UP, 5000);
		// A tap on the exit button goes back a page, or asks once before exit when there is none.
		int dialogs = ShadowDialog.getShownDialogs().size();
		// A press and release at the same y count as a tap; with no history this must add exactly
		// one exit prompt.
		touch(exit, MotionEvent.ACTION_DOWN, 10);
		touch(exit, MotionEvent.ACTION_UP, 10);
		AlertDialog prompt = shownDialog();
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		assertEquals(web.getString(R.string.alert_exit), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
		click(prompt, DialogInterface.BUTTON_NEGATIVE);
		// With two history entries, the same tap goes back once and shows no new dialog, so the
		// count stays dialogs + 1.
		shadowOf(web.webView).pushEntryToHistory("page 1");
		shadowOf(web.webView).pushEntryToHistory("page 2");
		touch(exit, MotionEvent.ACTION_DOWN, 10);
		touch(exit, MotionEvent.ACTION_UP, 10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		// The other side button brings the toolbar back on a tap, not after a drag.
		View slide = web.findViewById(R.id.html_slide);
		// A drag on the slide button ends with the toolbar still hidden; only the plain tap at 195
		// restores it and hides both side panels.
		touch(slide, MotionEvent.ACTION_DOWN, 500);
		touch(slide, MotionEvent.ACTION_MOVE, -5000);
		touch(slide, MotionEvent.ACTION_UP, -5000);
		assertEquals(View.GONE, web.findViewById(R.id.html_toolbar).getVisibility());
		touch(slide, MotionEvent.ACTION_DOWN, 10);
		touch(slide, MotionEvent.ACTION_UP, 10);
		assertEquals(View.VISIBLE, web.findViewById(R.id.html_toolbar).getVisibility());
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.GONE, web.findViewById(R.id.html_left_panel).getVisibility());
	}

	@Test
	public void failedLoadsSaySoAndClose() throws Exception {
		// An unknown SourceID makes the viewer show "No such pictures" and finish.
		Intent intent = new Intent().putExtra("SourceID", "nope");
		ImageViewerActivity viewer = start(Robolectric.buildActivity(ImageViewerActivity.class, intent));
		waitFor(viewer::isFinishing);
		assertEquals("No such pictures", ShadowToast.getTextOfLatestToast());

		// Home is launched before the server stops, so only the web page load meets the stopped
		// server and must toast and finish.
		main home = launchHome();
		server.stop();
		server = null;
		HtmlModeActivity web = (HtmlModeActivity) openFromHome(home, "Web page");
		waitFor(web::isFinishing);
		assertEquals(web.getString(R.string.toast_server_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewerStepsThroughThePicturesAndKeepsTheOriginal() throws Exception {
		ImageViewerActivity viewer = (ImageViewerActivity) open("Garden pictures");
		WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		TextView position = (TextView) viewer.findViewById(R.id.viewer_position);
		assertEquals("1 / 3", position.getText().toString());
		snapshot(viewer, "viewer");
		// Three Next clicks over three pictures wrap from 1 back to 1 (1→2→3→1), and a fourth
		// reaches picture 2, the garden pond.
		for (int i = 0; i < 3; i++) {
			viewer.findViewById(R.id.viewer_next).performClick();
		}
		assertEquals("1 / 3", position.getText().toString());
		viewer.findViewById(R.id.viewer_next).performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/images/garden_pond_480x640.png"));
		// A load error shows error_loaderror followed by ": " and the description passed in.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", "");
		assertEquals(viewer.getString(R.string.error_loaderror) + ": net::ERR_FAILED", ShadowToast.getTextOfLatestToast());

		View bar = viewer.findViewById(R.id.viewer_bar);
		// After 5 s without touches the bar hides; one touch on the web view shows it again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, bar.getVisibility());
		touch(web, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.VISIBLE, bar.getVisibility());

		ListView menu = (ListView) viewer.findViewById(R.id.viewer_menu);
		// Menu row 1 saves the current picture under the app's external Pictures directory by its
		// file name.
		menu.getAdapter().getView(1, null, menu).performClick();
		File saved = new File(viewer.getExternalFilesDir("Pictures"), "garden_pond_480x640.png");
		// Two toasts are expected, the earlier load error and the save message, so the count marks
		// when the save has finished.
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(viewer.getString(R.string.photo_saved, saved), ShadowToast.getTextOfLatestToast());
		assertTrue(saved.length() > 0);
		// Menu row 0 starts the home screen.
		menu.getAdapter().getView(0, null, menu).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void viewerShowsThePicturesOfOtherScreens() throws Exception {
		// Opens a product, waits for its detail, then opens its all-pictures screen and clicks the
		// first thumbnail nested three levels inside the container.
		BaseActivity product = (BaseActivity) openFromHome(launchHome(), "Linen shirt");
		waitFor(() -> WeShopDetailPageView.of(product).detail != null);
		product.findViewById(R.id.detail_all_pictures).performClick();
		BaseActivity pictures = (BaseActivity) nextScreen(product);
		((ViewGroup) ((ViewGroup) pictures.container.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
		ImageViewerActivity viewer = (ImageViewerActivity) nextScreen(pictures);
		WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals("1 / 3", ((TextView) viewer.findViewById(R.id.viewer_position)).getText().toString());
		// The viewer opens on the product's first detail picture, position 1 of 3.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/images/item1_detail1_480x640.png"));
	}

	@Test
	public void pictureDialogShowsTheFirstPictureAndOpensTheViewer() throws Exception {
		ImageViewDialogActivity dialog = (ImageViewDialogActivity) open("Garden preview");
		ImageView image = (ImageView) dialog.findViewById(R.id.dialog_image);
		// The dialog's image loads asynchronously, so the test waits for a drawable before
		// clicking it.
		waitFor(() -> image.getDrawable() != null);
		image.performClick();
		Intent viewer = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("g1", viewer.getStringExtra("SourceID"));
		// Clicking starts the viewer for g1 and closes the dialog.
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void mediaPlaysPausesSeeksAndCloses() throws Exception {
		String chime = "http://localhost:" + server.port() + "/media/Chime.wav";
		// Registers a 10000 ms clip with no preparation delay, so playback can start once the
		// looper is idled.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(chime), new ShadowMediaPlayer.MediaInfo(10000, 0));
		MediaPlayerActivity media = (MediaPlayerActivity) open("Chime");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MediaPlayerActivity.getPlayer(media).isPlaying());
		assertEquals(View.GONE, media.findViewById(R.id.media_loading).getVisibility());
		View play = media.findViewById(R.id.media_play);
		// The play button toggles between pause and play.
		play.performClick();
		assertTrue(!MediaPlayerActivity.getPlayer(media).isPlaying());
		play.performClick();
		assertTrue(MediaPlayerActivity.getPlayer(media).isPlaying());
		android.widget.SeekBar seek = (android.widget.SeekBar) media.findViewById(R.id.media_seek);
		// Reported as a user change; progress 50 must move playback to 5 s of the 10 s clip, as
		// the time text shows.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		TextView time = (TextView) media.findViewById(R.id.media_time);
		waitFor(() -> time.getText().toString().equals("00:05 / 00:10"));
		assertEquals(5, seek.getProgress() / 10);
		snapshot(media, "media");
		media.findViewById(R.id.media_close).performClick();
		assertTrue(media.isFinishing());
	}

	@Test
	public void mediaThatCannotBePlayedSaysSo() throws Exception {
		// Setting this source throws, so the player must finish at once with error_loaderror.
		ShadowMediaPlayer.addException(DataSource.toDataSource("http://localhost:" + server.port() + "/media/Chime.wav"),
				new IllegalArgumentException("bad"));
		MediaPlayerActivity media = (MediaPlayerActivity) open("Chime");
		assertTrue(media.isFinishing());
		assertEquals(media.getString(R.string.error_loaderror), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fileListOpensFoldersGoesUpAndPicksAFile() throws Exception {
		// Creates pics/a.png under external files so the list has a folder and a file to walk.
		File folder = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pics");
		folder.mkdirs();
		File picture = new File(folder, "a.png");
		picture.createNewFile();
		FileListActivity files = (FileListActivity) open("Files");
		ListView list = files.getListView();
		// Row 1 is the folder, and after entering it row 1 is the file; clicking row 0 returns to
		// the parent list.
		assertEquals("pics/", list.getAdapter().getItem(1));
		shadowOf(list).performItemClick(1);
		assertEquals("a.png", list.getAdapter().getItem(1));
		shadowOf(list).performItemClick(0);
		assertEquals("pics/", list.getAdapter().getItem(1));
		// Entering pics again and clicking a.png returns RESULT_OK with the file's URI and closes
		// the list.
		shadowOf(list).performItemClick(1);
		shadowOf(list).performItemClick(1);
		assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
		assertEquals(Uri.fromFile(picture), shadowOf(files).getResultIntent().getData());
		assertTrue(files.isFinishing());
	}

	@Test
	public void albumStepsThroughItsPictures() throws Exception {
		AlbumActivity album = (AlbumActivity) open("Album");
		TextView position = (TextView) album.findViewById(R.id.album_position);
		ImageView image = (ImageView) album.findViewById(R.id.album_image);
		// Two pictures: each tap on the image advances one, wrapping from 2 / 2 back to 1 / 2.
		assertEquals("1 / 2", position.getText().toString());
		waitFor(() -> image.getDrawable() != null);
		snapshot(album, "album");
		image.performClick();
		assertEquals("2 / 2", position.getText().toString());
		image.performClick();
		assertEquals("1 / 2", position.getText().toString());
	}
}
