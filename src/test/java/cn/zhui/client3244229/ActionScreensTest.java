/*
 * Robolectric tests for the store feedback form built by ActionView. They cover opening it from
 * home, the city spinner reloading the store catalog, and taking, showing and clearing a photo.
 * They also cover attaching a file, sending the form and reading the server's answer, retrying
 * after a failed send, paged store menus and posting a comment. Helpers find views by their text,
 * wait for the next dialog or toast after an action, and read form fields by index: 0 is the name
 * box, 1 the city spinner and 2 the store spinner.
 */
package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3244229.view.ActionView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ServerApi;

public class ActionScreensTest extends AppTestBase {
	/**
	 * Set by openForm, which every test that reads these fields calls first.
	 */
	private BaseActivity screen;
	private ActionView form;

	/** Opens the feedback form from the home screen and waits until it is built. */
	private void openForm() throws Exception {
		screen = (BaseActivity) openFromHome(launchHome(), "Store feedback");
		form = (ActionView) screen.container.getChildAt(0);
		// The form fills in only after loading, so fields are read once isLoaded holds.
		waitFor(() -> ActionView.isLoaded(form));
	}

	private static View feedbackRow(main home) {
		ListView list = (ListView) home.findViewById(R.id.actionlist);
		int row = 0;
		// The row is found by its title, so the order of the home rows does not matter.
		while (!"Store feedback".equals(((ActionItem) list.getAdapter().getItem(row)).title)) {
			row++;
		}
		return list.getAdapter().getView(row, null, list);
	}

	/** The view under root whose text is text. */
	private static View find(View root, String text) {
		// Depth-first search that returns the first TextView whose text matches exactly; buttons
		// and check boxes extend TextView, so their labels are found as well.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		// The instanceof test in the loop condition ends the search at leaf views.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private Spinner spinner(int field) {
		return (Spinner) ActionView.getFields(form).get(field).view;
	}

	/** Waits for a new dialog and returns it. */
	private static AlertDialog nextDialog(Runnable action) throws InterruptedException {
		// Resetting first means only a dialog raised by action can satisfy the wait.
		ShadowAlertDialog.reset();
		action.run();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String toastAfter(Runnable action) throws InterruptedException {
		ShadowToast.reset();
		action.run();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private static void selectCity(Spinner city, int position) throws InterruptedException {
		city.setSelection(position);
		// The selection may take effect later, so the wait keeps callers from reading the old
		// position.
		waitFor(() -> city.getSelectedItemPosition() == position);
	}

	@Test
	public void theFormOpensFromHomeWithItsFieldsAndButtons() throws Exception {
		openForm();
		snapshot(screen, "action_form");
		assertEquals("Store feedback", screen.header.titleView.getText().toString());
		assertEquals(4, ActionView.getFields(form).size());
		// The city spinner offers two cities.
		assertEquals(2, spinner(1).getAdapter().getCount());
		assertTrue(find(form, "Send") != null && find(form, "Stores") != null && find(form, "Prices") != null);
	}

	/** The catalog's answer is held until the screen has run on, as it does while a load runs behind it. */
	@Test
	public void choosingACityReloadsTheStoreCatalog() throws Exception {
		openForm();
		String base = System.getProperty("server.url");
		// asked opens when the app connects to the proxy; the test opens ranOn only once its own
		// thread has moved past the city change.
		CountDownLatch asked = new CountDownLatch(1), ranOn = new CountDownLatch(1);
		boolean[] blocked = new boolean[1];
		// Port 0 binds a free port. Closing the socket at the end of this try makes accept throw,
		// which ends the proxy thread.
		try (ServerSocket held = new ServerSocket(0)) {
			new Thread(() -> {
				for (;;) {
					try (Socket late = held.accept()) {
						asked.countDown();
						// If ranOn does not open within 3 seconds, the screen held the test thread
						// until the answer came, so blocked is set. When the load runs off that
						// thread, the test opens ranOn in time.
						blocked[0] |= !ranOn.await(3, TimeUnit.SECONDS);
						// The request line, such as "GET /path HTTP/1.1", splits on spaces into
						// method, path and version, so index 1 is the path.
						String path = new BufferedReader(new InputStreamReader(late.getInputStream())).readLine().split(" ")[1];
						late.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n".getBytes());
						// The body is fetched from the real stub server at the saved base URL and
						// passed on after a bare status line.
						late.getOutputStream().write(new URL(base + path).openStream().readAllBytes());
						// Shutting the output side ends the body, and reading the input to its end
						// waits until the client closes the connection.
						late.shutdownOutput();
						late.getInputStream().readAllBytes();
					} catch (Exception closed) {
						return;
					}
				}
			}).start();
			// Points server.url at the proxy so the catalog request made by the city change
			// reaches it.
			System.setProperty("server.url", "http://localhost:" + held.getLocalPort());
			selectCity(spinner(1), 1);
			waitFor(() -> asked.getCount() == 0);
			ranOn.countDown();
			// City 1 has three stores, the first being Wangfujing.
			waitFor(() -> spinner(2).getAdapter().getCount() == 3);
		}
		assertTrue("the screen waited for the catalog", !blocked[0]);
		assertEquals("Wangfujing", spinner(2).getAdapter().getItem(0));
	}

	@Test
	public void aCatalogThatCannotLoadIsToldInAToast() throws Exception {
		openForm();
		server.stop();
		String toast = toastAfter(() -> spinner(1).setSelection(1));
		// Matching only "onnect" lets the check hold whether the message says Connect or connect.
		assertTrue(toast, toast.contains("onnect"));
		// A failed load leaves the store spinner with its two earlier entries.
		assertEquals(2, spinner(2).getAdapter().getCount());
	}

	@Test
	public void aPhotoIsTakenShownAndClearedAndTheCardOpensThePicture() throws Exception {
		openForm();
		// With storage mounted, Take photo starts the camera instead of refusing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		find(form, "Take photo").performClick();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The test writes a 64 by 48 PNG to the output file the camera was asked to fill, then
		// hands back RESULT_OK.
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		ActionView.PhotoHolder holder = ActionView.getPhotoHolder(form);
		assertEquals(View.VISIBLE, holder.photoLayout.getVisibility());
		// The shown photo is 16 pixels wide though the file is 64, so the form displays a reduced
		// copy.
		assertEquals(16, holder.photoView.getDrawable().getIntrinsicWidth());

		((ViewGroup) holder.photoLayout).getChildAt(1).performClick();
		// Clicking child 1 of the photo layout clears the photo and hides the layout.
		assertEquals(View.GONE, holder.photoLayout.getVisibility());

		find(form, "View").performClick();
		Intent picture = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
		assertEquals("stores", picture.getStringExtra("SourceID"));
		// The picture screen is started with the intent the card sent and must end up showing an
		// image.
		android.widget.ImageView image = (android.widget.ImageView) start(Robolectric.buildActivity(ImageViewDialogActivity.class, picture))
				.findViewById(R.id.dialog_image);
		waitFor(() -> image.getDrawable() != null);
	}

	@Test
	public void withoutAStorageCardThePhotoIsRefused() throws Exception {
		openForm();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		AlertDialog dialog = nextDialog(() -> find(form, "Take photo").performClick());
		// The refusal message includes the storage state.
		assertEquals("No storage card to keep the photo on: " + Environment.MEDIA_UNMOUNTED,
				shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void theSentFormWithAFileIsAnsweredAndItsOkClosesTheScreen() throws Exception {
		openForm();
		((EditText) ActionView.getFields(form).get(0).view).setText("Ann");
		selectCity(spinner(1), 1);
		waitFor(() -> spinner(2).getAdapter().getCount() == 3);
		// Store index 1 is Sanlitun, as the server's answer below names it.
		spinner(2).setSelection(1);
		((CheckBox) find(form, "Service")).setChecked(true);
		((CheckBox) find(form, "Prices")).setChecked(true);
		((CheckBox) find(form, "Prices")).setChecked(false);
		((CheckBox) find(form, "Range")).setChecked(true);
		// Prices and By day are checked and then unchecked, so the answer names only service and
		// range, at midnight, night and midday.
		for (String time : new String[] { "At midnight", "At night", "At midday", "By day" }) {
			((CheckBox) find(form, time)).setChecked(true);
		}
		((CheckBox) find(form, "By day")).setChecked(false);
		find(form, "Add file").performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(FileListActivity.class.getName(), pick.getComponent().getClassName());
		File file = new File(screen.getFilesDir(), "notes.txt");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// 1234 bytes, which the answer reports back as the file size.
			out.write(new byte[1234]);
		}
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// Once a file is attached, the add-file button is hidden.
		assertEquals(View.GONE, ActionView.getAddFileButton(form).getVisibility());
		Bundle state = new Bundle();
		// bundleFiller writes the form's values, here the typed name and store index 1.
		screen.bundleFiller.write(state);
		assertEquals("Ann", state.getString("Name"));
		assertEquals(1, state.getInt("Store"));

		AlertDialog answer = nextDialog(() -> find(form, "Send").performClick());
		assertEquals("Thank you, Ann. Your feedback (no. 1) on Sanlitun about service, range at midnight, night, midday is in, with a file of 1234 bytes.",
				shadowOf(answer).getMessage().toString());
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(screen::isFinishing);
	}

	@Test
	public void aFormWithoutANameIsRefusedAndStaysOpen() throws Exception {
		openForm();
		assertEquals("Please give your name", toastAfter(() -> find(form, "Send").performClick()));
		assertTrue(!screen.isFinishing());
	}

	@Test
	public void aSendThatFailsOffersRetry() throws Exception {
		openForm();
		((EditText) ActionView.getFields(form).get(0).view).setText("Bo");
		// The port is kept so the restarted server answers at the same address the retry uses.
		int port = server.port();
		server.stop();
		AlertDialog error = nextDialog(() -> find(form, "Send").performClick());
		assertEquals(screen.getString(R.string.dialog_title_error), shadowOf(error).getTitle().toString());
		server = ShopServer.start(port);
		// The positive button on the error dialog sends the form again.
		AlertDialog answer = nextDialog(() -> error.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		assertTrue(shadowOf(answer).getMessage().toString().startsWith("Thank you, Bo."));
	}

	@Test
	public void anActionThatCannotLoadIsToldAndOpensNothing() throws Exception {
		main home = launchHome();
		server.stop();
		assertEquals(home.getString(R.string.toast_server_error), toastAfter(() -> feedbackRow(home).performClick()));
		// A failed load starts no screen.
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aResultThatComesBeforeTheFormIsBuiltIsShownOnceItIs() throws Exception {
		main home = launchHome();
		feedbackRow(home).performClick();
		Intent[] opened = new Intent[1];
		waitFor(() -> (opened[0] = shadowOf(home).getNextStartedActivity()) != null);
		// Only create is run, so the result below arrives before the form has loaded.
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, opened[0]).create().get();
		screen.resultCallback.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.txt")));
		ActionView view = (ActionView) screen.container.getChildAt(0);
		waitFor(() -> ActionView.isLoaded(view));
		// The file chosen before loading is shown once loading ends.
		assertEquals(View.VISIBLE, ActionView.getFileLayout(view).getVisibility());
	}

	@Test
	public void storesArePagedInAMenuAndAStoreTakesAComment() throws Exception {
		openForm();
		selectCity(spinner(1), 1);
		AlertDialog menu = nextDialog(() -> find(form, "Stores").performClick());
		// The first page of stores has four items; item 2 opens the next page, whose first entry
		// is Xidan.
		assertEquals(4, shadowOf(menu).getItems().length);
		AlertDialog more = nextDialog(() -> shadowOf(menu).clickOnItem(2));
		assertEquals("Xidan", shadowOf(more).getItems()[0].toString());
		shadowOf(more).clickOnItem(0);
		// Choosing a store opens its comments screen, which starts with none.
		BaseActivity comments = (BaseActivity) nextScreen(screen);
		ActionView view = (ActionView) comments.container.getChildAt(0);
		waitFor(() -> ActionView.isLoaded(view));
		assertEquals("Comments (0)", comments.header.titleView.getText().toString());

		EditText input = (EditText) comments.findViewById(R.id.action_comment_input);
		input.setText("x".repeat(150));
		// The input holds at most 140 characters.
		assertEquals(140, input.length());
		input.setText("Friendly staff");
		// The counter shows the typed length, 14 for "Friendly staff", followed by the limit text.
		assertEquals("14" + comments.getString(R.string.comment_limit),
				((TextView) comments.findViewById(R.id.action_comment_counter)).getText().toString());
		AlertDialog answer = nextDialog(() -> comments.findViewById(R.id.action_comment_send).performClick());
		assertEquals("Comment posted", shadowOf(answer).getMessage().toString());
		// Reloading the same action from the server shows the count raised to one.
		assertEquals("Comments (1)", ServerApi.loadAction(comments, 521, 521, "bj3", "", new ActionItem(), false).title);
	}
}
