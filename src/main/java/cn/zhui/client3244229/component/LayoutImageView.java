package cn.zhui.client3244229.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.zhui.client3244229.BaseActivity;

import java.util.List;

import unnamed.CommonUtils;
import unnamed.ServerApi;

/** Placeholder for issue 14's LayoutImageView: shows the given pictures in a row. */
public class LayoutImageView extends LinearLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(BaseActivity activity, List urls) {
		removeAllViews();
		int size = CommonUtils.dpToPx(activity, 64);
		for (Object url : urls) {
			RoundImageView image = new RoundImageView(activity);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.display(activity, ServerApi.buildImageUrl(activity, "" + url, 0, 0), image, null, 0, 0, null, 0);
		}
	}
}
