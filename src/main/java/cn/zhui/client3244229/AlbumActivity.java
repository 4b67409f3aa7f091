/*
 * Holds a fixed array of picture names from the intent and an index into it. onCreate makes the
 * image its own click listener and shows the first picture. Each tap moves the index on, and show
 * redraws the counter and loads that picture.
 */
package cn.zhui.client3244229;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3244229.component.RoundImageView;

import unnamed.ImageLoader;
import unnamed.ServerApi;

/** Shows the pictures of the extra "piclist" one at a time; a tap on the picture steps to the next. */
public class AlbumActivity extends Activity implements View.OnClickListener {
	private ImageLoader imageLoader;
	private String[] pictures;
	private int index;
	private RoundImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album);
		imageLoader = new ImageLoader(this);
		pictures = getIntent().getStringArrayExtra("piclist");
		imageView = (RoundImageView) findViewById(R.id.album_image);
		imageView.setOnClickListener(this);
		show();
	}

	@Override
	public void onClick(View view) {
		if (pictures.length > 0) {
			// With three pictures the index runs 0, 1, 2 and then wraps back to 0.
			index = (index + 1) % pictures.length;
			show();
		}
	}

	private void show() {
		((TextView) findViewById(R.id.album_position)).setText(Math.min(index + 1, pictures.length) + " / " + pictures.length);
		// An empty array still gets a counter, "0 / 0" through the min above, but loads nothing
		// because there is no entry to index.
		if (pictures.length > 0) {
			imageLoader.display(this, ServerApi.buildImageUrl(this, pictures[index], 0, 0), imageView, null, 0, 0, null, 0);
		}
	}
}
