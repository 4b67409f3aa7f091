/*
 * Loads the splash banner image in the background from a file cache or the network and shows it in
 * the given ImageView. The first execute argument is the image URL; onPostExecute sets the bitmap
 * and, when the page config type is 0, makes a tap dispatch the first of the items through
 * ImageBannerClickListener. The image is marked loaded only when a bitmap arrives, but main's
 * latch is counted down whatever the outcome.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3244229.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class SplashImageLoadTask extends AsyncTask {
	final main activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;

	public SplashImageLoadTask(main activity, Context context, ImageView imageView, ArrayList arrayList) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = arrayList;
	}

	// Reads the icon from the local cache, or downloads it, scales it to 60% of the screen width and caches it
	private Bitmap loadIcon(String... paths) {
		Bitmap bitmap = null;
		try {
			String url = paths[0];
			// The cache file name is keyed by the MD5 of the URL, so a different URL is downloaded
			// and cached separately.
			String cacheName = "ZHUI_ICONCACHE_" + CommonUtils.md5(url) + ".png";
			if (this.activity.getFileStreamPath(cacheName).exists()) {
				bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
			} else {
				Bitmap downloadBitmap = HttpClient.downloadBitmap(this.context, url);
				int height = downloadBitmap.getHeight();
				int width = downloadBitmap.getWidth();
				// Example: on a 1080 px wide screen the target width is 1080 * 60 / 100 = 648, and
				// a 500x250 download becomes 648 x (250 * 648 / 500) = 648x324, keeping the aspect
				// ratio with integer division.
				int width2 = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
				bitmap = Bitmap.createScaledBitmap(downloadBitmap, width2, (height * width2) / width, true);
				downloadBitmap.recycle();
				FileOutputStream openFileOutput = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
				boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, openFileOutput);
				openFileOutput.close();
				// A file the compress could not finish is not kept as the cached icon.
				if (!saved) {
					this.activity.deleteFile(cacheName);
				}
			}
		} catch (Exception e) {
			// A failure before scaling returns null, while a failure while writing the cache still
			// returns the scaled bitmap.
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);
			if (main.getPageData(this.activity).config.type == 0) {
				this.imageView.setOnClickListener(new ImageBannerClickListener(this));
			}
			main.setImageLoaded(this.activity, true);
		}
		// This runs even with no bitmap, so waiters on the latch are released either way.
		main.getLatch().countDown();
	}
}
