/*
 * Fetches the picture URLs of one source on a worker thread, then shows them one at a time in a
 * web view with an "n / total" counter. Tapping next moves the index round in a cycle. The nested
 * Controller shows the control bar on each touch and hides it four seconds after the last one.
 * Once loading ends, the images list and index are read and written on the main thread; a refused
 * or failed load goes to fail, which reports it and closes the screen.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CloseClickListener;
import unnamed.HttpClient;
import unnamed.ItemAdapter;
import unnamed.ServerApi;
import unnamed.UrlConfig;
import unnamed.ViewerActionClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;

/**
 * Shows the pictures of a source (the extra "SourceID") one at a time, with a bar to step to the
 * next, keep the original, go home or close.
 */
public class ImageViewerActivity extends Activity {
	/**
	 * Public so the touch and click listeners can drive it; the same instance is the Runnable
	 * posted to the handler, which is what lets removeCallbacks cancel an earlier hide.
	 */
	public final Controller controller = new Controller();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ArrayList images = new ArrayList();
	private int index;
	private WebView webView;
	private View bar;
	private TextView positionView;

	/** Steps through the pictures, and keeps the bar up for a while after each touch. */
	public final class Controller implements Runnable {
		public void onActionClick() {
			if (images.size() > 0) {
				// Wraps to the first picture: with three pictures, index 2 becomes (2 + 1) % 3 = 0
				// and the counter reads "1 / 3".
				index = (index + 1) % images.size();
				show();
			}
			onTouchInteraction();
		}

		public void onTouchInteraction() {
			bar.setVisibility(View.VISIBLE);
			// Dropping the pending hide first keeps a single countdown alive, so each touch
			// restarts the full four seconds instead of an older post hiding the bar early.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 4000);
		}

		@Override
		public void run() {
			bar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.setWebViewClient(new ViewerWebClient(this));
		webView.setWebChromeClient(new ViewerChromeClient(this));
		webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		bar = findViewById(R.id.viewer_bar);
		bar.setOnTouchListener(new ViewerTouchListener(this));
		positionView = (TextView) findViewById(R.id.viewer_position);
		findViewById(R.id.viewer_close).setOnClickListener(new CloseClickListener(this));
		findViewById(R.id.viewer_next).setOnClickListener(new ViewerActionClickListener(this));
		ArrayList menu = new ArrayList();
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			menu.add(item);
		}
		((ListView) findViewById(R.id.viewer_menu)).setAdapter(new ItemAdapter(this, this, menu));
		final String sourceId = getIntent().getStringExtra("SourceID");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final ArrayList loaded = loadImages(ImageViewerActivity.this, sourceId);
					// The list is swapped in on the main thread, where show and the click handlers
					// also read it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							images = loaded;
							show();
							controller.onTouchInteraction();
						}
					});
				} catch (Exception e) {
					// Any failure, from the request, the refusal check or JSON parsing, arrives
					// here on the worker thread.
					fail(ImageViewerActivity.this, e);
				}
			}
		}).start();
	}

	private void show() {
		webView.loadUrl((String) images.get(index));
		positionView.setText((index + 1) + " / " + images.size());
	}

	@Override
	protected void onDestroy() {
		// Cancels a pending hide so it does not run against the views of a destroyed screen.
		handler.removeCallbacks(controller);
		super.onDestroy();
	}

	/** The picture URLs of a source; throws the server's message when it refuses. */
	static ArrayList loadImages(Context context, String sourceId) throws Exception {
		JSONObject json = HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/action/ImageList." + UrlConfig.fileExtension
				+ "?SourceID=" + URLEncoder.encode(sourceId) + UrlConfig.getCommonParams(context), 0, false, false);
		ActionResult status = new ActionResult(json.getJSONObject("StatusInfo"));
		// The status is checked before the Images array is read, so a refusal surfaces as its own
		// message rather than as a missing-key error.
		if (!status.success) {
			// A plain Exception marks a refusal; fail tells it apart from other errors by this
			// exact class.
			throw new Exception(status.message);
		}
		JSONArray array = json.getJSONArray("Images");
		ArrayList urls = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			urls.add(ServerApi.buildImageUrl(context, array.getJSONObject(i).getString("ImageUrl"), 0, 0));
		}
		return urls;
	}

	/** Says why a load failed, the server's refusal or that it could not be reached, and closes the screen. */
	static void fail(final Activity activity, Exception e) {
		e.printStackTrace();
		// Only an exception whose class is exactly Exception shows its own message; a
		// JSONException or an I/O error, being subclasses, shows the generic server-error text
		// instead.
		ActionDispatcher.showMessage(activity, e.getClass() == Exception.class ? e.getMessage() : activity.getString(R.string.toast_server_error), null);
		activity.runOnUiThread(activity::finish);
	}

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.images.isEmpty() ? "" : (String) activity.images.get(activity.index);
	}
}
