/*
 * A Handler built with the no-argument constructor, so it binds to the Looper of the thread that
 * creates it; messages get only the base handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3244229.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	public GalleryHandler(CListGalleryView galleryview) {
		super();
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
