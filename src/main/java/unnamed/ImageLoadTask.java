package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Fetches a server image off the main thread and lays it under the view as its background. */
public final class ImageLoadTask extends AsyncTask {
	private final Context context;
	private final View view;
	private final String url;

	public ImageLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return HttpClient.downloadBitmap(context, ServerApi.buildImageUrl(context, url, 0, 0));
		} catch (Exception e) {
			// Without the image the view keeps its colour.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		if (bitmap != null) {
			view.setBackground(new BitmapDrawable(context.getResources(), (Bitmap) bitmap));
		}
	}
}
