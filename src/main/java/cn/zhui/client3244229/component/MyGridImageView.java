package cn.zhui.client3244229.component;

import android.content.Context;

/** A picture cell of a grid; a square one is as tall as it is wide. */
public class MyGridImageView extends RoundImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
