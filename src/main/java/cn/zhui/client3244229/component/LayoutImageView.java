package cn.zhui.client3244229.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.zhui.client3244229.BaseActivity;
import cn.zhui.client3244229.ImageViewerActivity;

import java.util.List;

import unnamed.LayoutImageClickListener;
import unnamed.LayoutImageFirstClickListener;
import unnamed.LayoutImageNinthClickListener;
import unnamed.ServerApi;
import unnamed.SourceItem;

/** Up to nine pictures in rows of three; a tapped picture opens in the image viewer. */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows images, a list of SourceItem. */
	public void setImageResource(BaseActivity activity, List images) {
		removeAllViews();
		int size = activity.screenWidth / 4;
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		LinearLayout row = null;
		for (int i = 0; i < images.size() && i < 9; i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			RoundImageView image = new RoundImageView(getContext());
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(0, 0, 4, 4);
			row.addView(image, params);
			activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, ((SourceItem) images.get(i)).url, size, size),
					image, null, size, size, null, 0);
			if (i == 0) {
				image.setOnClickListener(new LayoutImageFirstClickListener(this, intent, images, activity));
			} else if (i == 8) {
				image.setOnClickListener(new LayoutImageNinthClickListener(this, intent, images, activity));
			} else {
				image.setOnClickListener(new LayoutImageClickListener(this, intent, images, activity, i));
			}
		}
	}
}
