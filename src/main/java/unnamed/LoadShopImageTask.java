/*
 * Background load of the shop's header image from its URL. On a successful status the result is
 * posted to the header view, so ImageLoadedTask runs on the UI thread. Failures are only logged.
 */
package unnamed;

import cn.zhui.client3244229.view.WeShopDetailPageView;

public final class LoadShopImageTask implements Runnable {

	final WeShopDetailPageView view;

	public LoadShopImageTask(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ImageResult imageResult = ServerApi.loadImage(this.view.getContext(), WeShopDetailPageView.getPageData(this.view).shop.image.url);
			if (imageResult.status.success) {
				WeShopDetailPageView.getHeaderView(this.view).post(new ImageLoadedTask(this, imageResult));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
