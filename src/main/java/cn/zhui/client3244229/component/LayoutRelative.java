package cn.zhui.client3244229.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The container a screen's page is placed in. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A page stops the container from taking touches itself (its children still get them) while false. */
	public void setTouchable(boolean touchable) {
		setEnabled(touchable);
	}
}
