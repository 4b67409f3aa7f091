package cn.zhui.client3244229.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3244229.R;

import unnamed.SendMessageClickListener;

/** The send bar: a text field and a send button that hands the text to its OnSendListener. */
public class MySendMessage extends LinearLayout {
	/** Told when the send button is pressed. */
	public interface OnSendListener {
		void onSend();
	}

	private final EditText input;
	private final InputMethodManager inputMethodManager;
	private OnSendListener onSendListener;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		input = new EditText(context);
		input.setBackgroundResource(R.drawable.input_background);
		input.setHint(R.string.comment_hint);
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send);
	}

	public void setOnSendListener(OnSendListener listener) {
		onSendListener = listener;
	}

	public static OnSendListener getOnSendListener(MySendMessage view) {
		return view.onSendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.input;
	}
}
