package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopAlbumView;

/** The album's camera button: a tap captures a photo for the album view. */
public final class AlbumHolder {
	final WeShopAlbumView albumView;

	public AlbumHolder(WeShopAlbumView albumView, View cameraButton) {
		this.albumView = albumView;
		cameraButton.setOnClickListener(new CameraCaptureClickListener(this));
	}
}
