package cn.zhui.client3244229.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.R;

import unnamed.ImgTxtCodeFocusListener;
import unnamed.ImgTxtCodeTouchListener;
import unnamed.ImgTxtFocusListener;
import unnamed.ImgTxtTouchListener;

/**
 * A button of an icon over a word. Its word, the child tagged "mText", takes the pressed colour
 * while the button is touched or focused.
 */
public class ImgTxtButton extends LinearLayout {

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context, attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0),
				attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0));
		setOnTouchListener(new ImgTxtTouchListener(this));
		setOnFocusChangeListener(new ImgTxtFocusListener(this));
	}

	public ImgTxtButton(Context context, int icon, int text) {
		super(context);
		build(context, icon, text);
		setOnTouchListener(new ImgTxtCodeTouchListener(this));
		setOnFocusChangeListener(new ImgTxtCodeFocusListener(this));
	}

	private void build(Context context, int icon, int text) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setClickable(true);
		setFocusable(true);
		ImageView image = new ImageView(context);
		if (icon != 0) {
			image.setImageResource(icon);
		}
		int side = (int) (28 * getResources().getDisplayMetrics().density);
		addView(image, new LayoutParams(side, side));
		TextView label = new TextView(context);
		label.setTag("mText");
		label.setTextColor(getResources().getColor(R.color.imgtxt_text));
		if (text != 0) {
			label.setText(text);
		}
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
