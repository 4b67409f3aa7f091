/*
 * Keeps the web mode screen's state and exposes its private fields through static accessors.
 * onCreate looks up the fixed views, arms a fresh one-count latch and starts an HtmlModeHost on
 * its own thread with this activity. The web view, the settings objects and the toolbar images are
 * public or set through the static setters. The page's file chooser leaves its callback here, and
 * onActivityResult answers it once. The shared hide runnable is posted on hideHandler and removed
 * again on destroy.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.HideAnimationTask;
import unnamed.HtmlModeHost;

/**
 * Web mode, the app's own browser: loads the item's page settings from the server, then shows the
 * page with a toolbar (back, forward, exit) and floating side buttons, and the page's icon as a
 * hint that fades out.
 */
public class HtmlModeActivity extends Activity {
	/** Request code of the page's file chooser. */
	public static final int REQUEST_FILE = 1;
	/**
	 * Static, so every screen shares it and each onCreate replaces it. It starts at zero, so a
	 * wait on it before any screen is created returns at once.
	 */
	private static CountDownLatch loadLatch = new CountDownLatch(0);

	/**
	 * The page to open first and whether the toolbar is shown; startUrl begins empty rather than
	 * null.
	 */
	public static final class Config {
		public String startUrl = "";
		public boolean showToolbar;
	}

	/**
	 * Read by isDraggable to decide whether the side buttons may be dragged.
	 */
	public static final class DisplaySettings {
		public boolean fullScreen;
	}

	/** The hint icon: its image, whether a tap opens the first of its items (style 0), and those items. */
	public static final class IconSettings {
		public int style;
		public String imageUrl = "";
		public ArrayList items = new ArrayList();
	}

	public ActionItem actionItem;
	public final Config config = new Config();
	public final DisplaySettings displaySettings = new DisplaySettings();
	public final IconSettings iconSettings = new IconSettings();
	/**
	 * Bound to the main looper, so a runnable posted from any thread runs on the UI thread.
	 */
	public final Handler hideHandler = new Handler(Looper.getMainLooper());
	public String currentPage = "";
	public String url = "";
	public WebView webView;
	/**
	 * One instance per activity, so onDestroy can remove exactly the runnable that was posted.
	 */
	private final HideAnimationTask hideRunnable = new HideAnimationTask(this);
	private LinearLayout webViewLayout;
	private ImageView tabBar, tabBarLayout, firstButton, middleButton, lastButton, buttonLayout;
	private View toolbar, hiddenView, hintView, leftPanel, rightPanel, exitAltButton, slideButton;
	/**
	 * The page's pending chooser answer: set through setUploadCallback, and null once it has been
	 * answered.
	 */
	private ValueCallback uploadCallback;
	/**
	 * Drag state kept between touch events; it is read and written only through the static
	 * accessors below.
	 */
	private int touchStartY;
	private boolean moved, dragging, iconLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		toolbar = findViewById(R.id.html_toolbar);
		hiddenView = findViewById(R.id.html_loading);
		hintView = findViewById(R.id.html_hint);
		leftPanel = findViewById(R.id.html_left_panel);
		rightPanel = findViewById(R.id.html_right_panel);
		exitAltButton = findViewById(R.id.html_exit_alt);
		slideButton = findViewById(R.id.html_slide);
		// Armed before the host thread starts, so the thread already sees this screen's latch
		// through getLoadLatch.
		loadLatch = new CountDownLatch(1);
		new Thread(new HtmlModeHost(this)).start();
	}

	/** Hands the file the page's chooser returned (none when cancelled) to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_FILE && uploadCallback != null) {
			// A cancel or missing data still answers the callback, with null. Clearing it
			// afterwards means each chooser is answered only once.
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			uploadCallback = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Removing the pending hide keeps it from running after the screen is gone.
		hideHandler.removeCallbacks(hideRunnable);
		super.onDestroy();
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	public static View getHintView(HtmlModeActivity activity) {
		return activity.hintView;
	}

	public static void setIconLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	/**
	 * The chooser's callback waits here until onActivityResult with REQUEST_FILE answers it.
	 */
	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setWebViewLayout(HtmlModeActivity activity, LinearLayout layout) {
		activity.webViewLayout = layout;
	}

	public static void setTabBar(HtmlModeActivity activity, ImageView view) {
		activity.tabBar = view;
	}

	public static void setTabBarLayout(HtmlModeActivity activity, ImageView view) {
		activity.tabBarLayout = view;
	}

	public static void setFirstButton(HtmlModeActivity activity, ImageView view) {
		activity.firstButton = view;
	}

	public static void setMiddleButton(HtmlModeActivity activity, ImageView view) {
		activity.middleButton = view;
	}

	public static void setLastButton(HtmlModeActivity activity, ImageView view) {
		activity.lastButton = view;
	}

	public static void setButtonLayout(HtmlModeActivity activity, ImageView view) {
		activity.buttonLayout = view;
	}

	/** The toolbar's buttons, left to right: back, forward and exit. */
	public static View getBackButton(HtmlModeActivity activity) {
		return activity.firstButton;
	}

	public static View getForwardButton(HtmlModeActivity activity) {
		return activity.middleButton;
	}

	public static View getExitButton(HtmlModeActivity activity) {
		return activity.lastButton;
	}

	/** The app's mark at the toolbar's end. */
	public static View getExtraButton(HtmlModeActivity activity) {
		return activity.buttonLayout;
	}

	public static View getHiddenView(HtmlModeActivity activity) {
		return activity.hiddenView;
	}

	public static View getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static View getLeftPanel(HtmlModeActivity activity) {
		return activity.leftPanel;
	}

	public static View getRightPanel(HtmlModeActivity activity) {
		return activity.rightPanel;
	}

	public static View getExitAltButton(HtmlModeActivity activity) {
		return activity.exitAltButton;
	}

	public static View getSlideButton(HtmlModeActivity activity) {
		return activity.slideButton;
	}

	public static int getTouchStartY(HtmlModeActivity activity) {
		return activity.touchStartY;
	}

	public static void setTouchStartY(HtmlModeActivity activity, int y) {
		activity.touchStartY = y;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
	}

	/** The side buttons move only in full screen, where their panels float over the page. */
	public static boolean isDraggable(HtmlModeActivity activity) {
		return activity.displaySettings.fullScreen;
	}

	/** Dragged buttons stay above the toolbar. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		// Reads the layout's current bottom on each call. setWebViewLayout must have run first, or
		// this throws a NullPointerException.
		return activity.webViewLayout.getBottom();
	}
}
