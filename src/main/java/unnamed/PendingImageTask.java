package unnamed;

import android.content.Context;

/** An image download waiting for the executor, with the arguments it will run with. */
final class PendingImageTask {
	final ImageDownloadTask task;
	final Context context;
	final String imageUrl;
	final String serialNumber;
	final Integer compactMode;
	final Integer displayMode;
	final Integer loadType;

	PendingImageTask(ImageDownloadTask task, Context context, String imageUrl, String serialNumber, int compactMode,
			int displayMode, int loadType) {
		this.task = task;
		this.context = context;
		this.imageUrl = imageUrl;
		this.serialNumber = serialNumber;
		this.compactMode = compactMode;
		this.displayMode = displayMode;
		this.loadType = loadType;
	}
}
