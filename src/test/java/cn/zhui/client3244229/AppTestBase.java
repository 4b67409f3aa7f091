package cn.zhui.client3244229;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;
import unnamed.UrlConfig;

/** Starts a server stand-in for each test and drives the app as a user would, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
	protected ShopServer server;
	private static final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

	@Before
	public void startServer() throws Exception {
		server = ShopServer.start(0);
		System.setProperty("server.url", "http://localhost:" + server.port());
		main.registered = false;
		UrlConfig.loginStr = "";
		MyApplication.shopId = MyApplication.altShopId = null;
	}

	/** Ends the test's screens, newest first, so that nothing they left running reaches the next test. */
	@After
	public void destroyScreens() {
		for (int i = screens.size() - 1; i >= 0; i--) {
			try {
				screens.get(i).pause().stop().destroy();
			} catch (RuntimeException alreadyGone) {
				// A screen that finished or failed on its own has nothing more to end.
			}
		}
		screens.clear();
	}

	@After
	public void stopServer() {
		System.clearProperty("server.url");
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper until condition holds; fails after 15 seconds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/**
	 * Starts the launcher and waits until it lists the server's groups, the device's registration has reloaded them
	 * and the server's newer version has been offered, so that no later dialog of the home's crosses the test's.
	 */
	protected main launchHome() throws InterruptedException {
		final main activity = start(Robolectric.buildActivity(main.class));
		final ListView list = (ListView) activity.findViewById(R.id.actionlist);
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && main.registered && !main.isLoading(activity)
				&& updateOffered(activity));
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return activity;
	}

	private static boolean updateOffered(main home) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (home.getString(R.string.dialog_title_update).equals(String.valueOf(shadowOf(dialog).getTitle()))) {
				return true;
			}
		}
		return false;
	}

	/** Taps the home row with this title and returns the screen it opens. */
	protected Activity openFromHome(main home, String title) throws InterruptedException {
		ListView list = (ListView) home.findViewById(R.id.actionlist);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (title.equals(((TextView) row.findViewById(R.id.tv_text)).getText().toString())) {
				row.performClick();
				return nextScreen(home);
			}
		}
		throw new AssertionError("no home row " + title);
	}

	/** Waits for the intent of the screen that from starts next. */
	protected static Intent nextIntent(Activity from) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = next[0] != null ? next[0] : shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Waits for the screen that from starts next, creates it and returns it. */
	protected static Activity nextScreen(Activity from) throws InterruptedException {
		Intent intent = nextIntent(from);
		assertNotNull(intent.getComponent());
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return start(Robolectric.buildActivity(type, intent));
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Sets the screen up and keeps it to be ended after the test. */
	protected static <T extends Activity> T start(ActivityController<T> controller) {
		screens.add(controller);
		return controller.setup().get();
	}

	/** Draws the activity's window into target/name.png, to look at. */
	protected static void snapshot(Activity activity, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
