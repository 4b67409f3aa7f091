package unnamed;

import cn.zhui.client3244229.view.WeShopDetailPageView;

/** Shows the product's shop picture once LoadShopImageTask has it. */
final class ImageLoadedTask implements Runnable {
	private LoadShopImageTask task;
	private ImageResult result;

	ImageLoadedTask(LoadShopImageTask task, ImageResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getHeaderView(task.view).setImageBitmap(result.bitmap);
	}
}
