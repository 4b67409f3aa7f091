/*
 * Handles a tap on the camera button. While the album holds fewer than 10 entries and external
 * storage is mounted, it stores a fixed camera.jpg path under the app's external files folder on
 * the album view, makes sure that file exists, and opens the system camera with that file as its
 * output under request code 50001. Otherwise it shows a dialog that names the storage state, or
 * plays the limit animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

/**
 *         Internal Class - Camera Capture Click Handler
 */
final class CameraCaptureClickListener implements View.OnClickListener {
	// private variable
	private AlbumHolder    holder;

	/**
	 * Click Handler for the camera capture button
	 * 
	 * @param holder
	 */
	CameraCaptureClickListener(AlbumHolder holder) {
		// Every click reaches the album view only through holder.albumView, so the holder must be
		// set before the button can be tapped.
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// 判断选择图片数量是否达到上限
		if (WeShopAlbumView.getPhotoList(holder.albumView).size() < 10) {
			// The state string is read once and used twice: for the mounted check, and on failure
			// appended to the dialog message.
			String status = Environment.getExternalStorageState();
			if (status.equals(Environment.MEDIA_MOUNTED)) {
				WeShopAlbumView.setCameraPath(
						holder.albumView,
						Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separatorChar
						+ "Android/data/"
						+ WeShopAlbumView.getActivity(holder.albumView)
						.getPackageName() + "/files/camera.jpg");
				File file = new File(WeShopAlbumView.getCameraPath(holder.albumView));
				// 如果文件不存在则创建新文件
				try {
					if (!file.exists()) {
						// mkdirs runs first because createNewFile throws IOException when the
						// parent folder is missing; an IOException is only logged, so the camera
						// still opens with this file.
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
				} catch (IOException e) {
					ServerApi.logError("ZhuiDebug", "Could not create file.", e);
				}
				ServerApi.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(holder.albumView));
				Uri imageUri = Uri.fromFile(file);

				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// The activity gets 50001 back in onActivityResult when the camera returns, which
				// is how it can tell this capture apart from other results.
				WeShopAlbumView.getActivity(holder.albumView).startActivityForResult(
						intent, 50001);
			} else {
				new AlertDialog.Builder(
						WeShopAlbumView.getActivity(holder.albumView))
						.setMessage(
								WeShopAlbumView.getActivity(holder.albumView)
								.getString(
										R.string.album_sdcard_is_not_available) + status)
										.setCancelable(true).create().show();
			}
		} else {
			// At the limit nothing is captured; the animation is the only feedback.
			WeShopAlbumView.getLimitView(holder.albumView)
			.startAnimation(WeShopAlbumView.getLimitAnimation(holder.albumView));
		}
	}
}
