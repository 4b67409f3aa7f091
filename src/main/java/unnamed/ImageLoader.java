package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.zhui.client3244229.component.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * Shows server images in image views: from its cache when it has them, else through an
 * ImageDownloadTask. Only the last task started for a view may set its image.
 */
public final class ImageLoader {
	private static final Map<RoundImageView, ImageDownloadTask> tasks = new WeakHashMap<RoundImageView, ImageDownloadTask>();
	final HashMap bitmapCache = new HashMap();
	final ArrayList pendingTasks = new ArrayList();
	final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	static ImageDownloadTask getTask(RoundImageView view) {
		return tasks.get(view);
	}

	public void display(Context context, String url, ImageView view, String serialNumber, int compactMode,
			int displayMode, Bitmap placeholder, int loadType) {
		Bitmap cached;
		synchronized (bitmapCache) {
			cached = (Bitmap) bitmapCache.get(url);
		}
		if (cached != null) {
			tasks.remove(view);
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null) {
			view.setImageBitmap(placeholder);
		}
		ImageDownloadTask task = new ImageDownloadTask(this, (RoundImageView) view);
		tasks.put((RoundImageView) view, task);
		try {
			task.execute(context, url, serialNumber, compactMode, displayMode, loadType);
		} catch (RejectedExecutionException e) {
			pendingTasks.add(new PendingImageTask(task, context, url, serialNumber, compactMode, displayMode, loadType));
		}
	}

	/** Shows the image at url in view; the size and type are handed to the download. */
	public void loadImage(Context context, String url, ImageView view, int width, int height, String serialNumber,
			int loadType) {
		display(context, url, view, serialNumber, width, height, null, loadType);
	}
}
