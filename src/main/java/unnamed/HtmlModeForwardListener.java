package unnamed;

import android.view.View;

/** The toolbar's forward button: the page after, if there is one. */
final class HtmlModeForwardListener implements View.OnClickListener {
	private final HtmlModeInitializer initializer;

	HtmlModeForwardListener(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public final void onClick(View view) {
		if (this.initializer.host.activity.webView.canGoForward()) {
			this.initializer.host.activity.webView.goForward();
		}
	}
}
