/*
 * Downloads the picture at url in the background. It saves it in the app's external pictures
 * folder under the URL's last path segment, then toasts the saved file or an error.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client3244229.ImageViewerActivity;
import cn.zhui.client3244229.R;

import java.io.File;
import java.io.FileOutputStream;

/** Keeps the original of the shown picture in the app's pictures folder and says where, or that it failed. */
final class ViewerImageLoadTask extends AsyncTask {
	private final ImageViewerActivity activity;
	private final String url;

	ViewerImageLoadTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		File file = null;
		try {
			// Two URLs with the same last segment map to the same file, so a later save overwrites
			// an earlier one.
			file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Uri.parse(url).getLastPathSegment());
			FileOutputStream out = new FileOutputStream(file);
			try {
				HttpClient.download(activity, url, out);
			} finally {
				// Closed in finally so the stream is released even when the download throws.
				out.close();
			}
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			// Deletes a partly written file so a failed save leaves nothing behind. file is still
			// null only if the failure came before it was built.
			if (file != null) {
				file.delete();
			}
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object file) {
		// A null result means the save failed. Otherwise the file is formatted into photo_saved.
		Toast.makeText(activity, file == null ? activity.getString(R.string.error_loaderror) : activity.getString(R.string.photo_saved, file),
				Toast.LENGTH_LONG).show();
	}
}
