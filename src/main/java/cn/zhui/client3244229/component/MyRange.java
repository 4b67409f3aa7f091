package cn.zhui.client3244229.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3244229.R;

import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/** A count stepper: minus, the count (typed, at most maxValue) and plus. */
public class MyRange extends LinearLayout {
	/** Told each count the field takes. */
	public interface OnChangeListener {
		void onChange(int value);
	}

	private final EditText inputEdit;
	private int maxValue = 99999;
	private OnChangeListener onChangeListener;
	private OnChangeListener onIncreaseListener;
	private OnChangeListener onDecreaseListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("\u2212");
		minus.setOnClickListener(new RangeDecrementListener(this));
		inputEdit = new EditText(context);
		inputEdit.setId(R.id.range_input);
		inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		inputEdit.setGravity(Gravity.CENTER);
		inputEdit.setText("1");
		inputEdit.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementListener(this));
		addView(minus);
		addView(inputEdit, new LayoutParams((int) (72 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT));
		addView(plus);
	}

	/** The count shown; 1 while the field is empty. */
	public int getValue() {
		try {
			return Integer.parseInt(inputEdit.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public void setValue(int value) {
		inputEdit.setText(String.valueOf(value));
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public void setOnChangeListener(OnChangeListener listener) {
		onChangeListener = listener;
	}

	public static EditText getInputEdit(MyRange range) {
		return range.inputEdit;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static OnChangeListener getOnChangeListener(MyRange range) {
		return range.onChangeListener;
	}

	public static OnChangeListener getOnIncreaseListener(MyRange range) {
		return range.onIncreaseListener;
	}

	public static OnChangeListener getOnDecreaseListener(MyRange range) {
		return range.onDecreaseListener;
	}
}
