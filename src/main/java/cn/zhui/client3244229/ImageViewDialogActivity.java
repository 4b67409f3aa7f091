/*
 * Fetches a source's picture list and downloads the first picture on a plain thread, then sets the
 * bitmap on the UI thread. The source ID is kept in a field, and other classes reach it through
 * the static getSourceId.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.HttpClient;
import unnamed.OpenViewerClickListener;

/** A small dialog with the first picture of a source (the extra "SourceID"); a tap opens the full viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		final ImageView image = (ImageView) findViewById(R.id.dialog_image);
		image.setOnClickListener(new OpenViewerClickListener(this));
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only the first URL of the list is used. The list lookup and the download
					// both run here, off the UI thread.
					String url = (String) ImageViewerActivity.loadImages(ImageViewDialogActivity.this, sourceId).get(0);
					final Bitmap bitmap = HttpClient.downloadBitmap(ImageViewDialogActivity.this, url);
					// Only setting the bitmap is posted back, because views may only be touched on
					// the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							image.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// A failure in either the list or the download is passed to
					// ImageViewerActivity.fail with this activity.
					ImageViewerActivity.fail(ImageViewDialogActivity.this, e);
				}
			}
		}).start();
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
