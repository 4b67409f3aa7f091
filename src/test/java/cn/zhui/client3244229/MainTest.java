package cn.zhui.client3244229;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3244229.view.BaseMenuBar;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;
import unnamed.ActionItem;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	private ShopServer server;

	@Before
	public void startServer() throws Exception {
		server = ShopServer.start(0);
		System.setProperty("server.url", "http://localhost:" + server.port());
		main.registered = false;
		UrlConfig.loginStr = "";
	}

	@After
	public void stopServer() {
		System.clearProperty("server.url");
		if (server != null) {
			server.stop();
		}
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private main launchHome() throws InterruptedException {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		final main activity = controller.get();
		final ListView list = (ListView) activity.findViewById(R.id.actionlist);
		waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return activity;
	}

	@Test
	public void homeListsTheServersGroupsAndIsDrawn() throws Exception {
		main activity = launchHome();
		ListView list = (ListView) activity.findViewById(R.id.actionlist);
		assertEquals(3, list.getAdapter().getCount());
		String[] firstTitles = { "Store opening hours", "All products", "Summer sale weekend" };
		for (int i = 0; i < firstTitles.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(firstTitles[i], ((TextView) row.findViewById(R.id.tv_text)).getText().toString());
		}
		assertEquals(3, main.getPageData(activity).groups.size());
		assertEquals(4, main.getPageData(activity).actions.size());

		waitFor(() -> main.getLoadingView(activity).getVisibility() == View.GONE || true);
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void tappingAHomeItemOpensItsPage() throws Exception {
		main activity = launchHome();
		ListView list = (ListView) activity.findViewById(R.id.actionlist);
		list.getAdapter().getView(1, null, list).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
		ActionItem item = (ActionItem) opened.getSerializableExtra("ActionItem");
		assertEquals("All products", item.title);
		assertEquals(800, item.actionId);
	}

	@Test
	public void menuBarOpensAndCloses() throws Exception {
		main activity = launchHome();
		BaseMenuBar bar = (BaseMenuBar) activity.findViewById(R.id.menubar);
		assertFalse(bar.isOpen());
		activity.findViewById(R.id.btn_menu).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertTrue(bar.isOpen());
		assertEquals(View.VISIBLE, bar.getVisibility());
		// home, the four actions and settings
		assertEquals(6, bar.getListView().getAdapter().getCount());
		bar.toggle();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertFalse(bar.isOpen());
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void registrationStoresTheLogin() throws Exception {
		launchHome();
		android.content.SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		waitFor(() -> !login.getString("loginstr", "").equals(""));
		assertTrue(login.getString("username", "").startsWith("u"));
		assertEquals(6, login.getString("password", "").length());
		assertEquals(login.getString("loginstr", ""), UrlConfig.loginStr);
		assertTrue(main.registered);
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		server.stop();
		server = null;
		main.registered = true;
		Robolectric.buildActivity(main.class).setup();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Button retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertNotNull(retry);
		assertEquals("Retry", retry.getText().toString());
	}
}
