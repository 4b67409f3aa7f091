package unnamed;

import cn.zhui.client3244229.component.MySendMessage;
import cn.zhui.client3244229.view.WeShopDetailPageView;

/** The product page's send bar: DetailPageHolder posts the comment off the UI thread. */
public final class DetailSendListener implements MySendMessage.OnSendListener {
	final WeShopDetailPageView view;

	public DetailSendListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onSend() {
		new Thread(new DetailPageHolder(this)).start();
	}
}
