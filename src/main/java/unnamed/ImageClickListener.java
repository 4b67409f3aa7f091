package unnamed;

import android.view.View;

/** Tapping a banner of the grid opens its first action. */
final class ImageClickListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
	private BannerItem item;

	ImageClickListener(ImageGridAdapter adapter, BannerItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.actions.size() > 0) {
			ActionDispatcher.dispatch(adapter.activity, (ActionItem) item.actions.get(0), null);
		}
	}
}
