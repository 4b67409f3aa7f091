package unnamed;

import android.view.View;

/** The toolbar's back button: the page before, if there is one. */
final class HtmlModeBackListener implements View.OnClickListener {
	private final HtmlModeInitializer initializer;

	HtmlModeBackListener(HtmlModeInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public final void onClick(View view) {
		if (this.initializer.host.activity.webView.canGoBack()) {
			this.initializer.host.activity.webView.goBack();
		}
	}
}
