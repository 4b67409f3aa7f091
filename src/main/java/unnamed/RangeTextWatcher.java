package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3244229.component.MyRange;

/**
 * Keeps a MyRange input to at most five characters and at most the range maximum, and reports each
 * value that parses.
 */
public final class RangeTextWatcher implements TextWatcher
{
	private MyRange range;
	public RangeTextWatcher(MyRange m)
	{
		this.range = m;
	}
	
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Cuts the text to five characters, for example "123456" becomes "12345". setText calls
		// this watcher again with the shorter text, and that call checks it against the maximum.
		if(s.length() > 5)
		{
			MyRange.getInputEdit(range).setText(s.subSequence(0, 5));
		}
		else if(s.length() != 0)
		{
			// Empty text skips the maximum check.
			if(Integer.parseInt(s.toString()) > MyRange.getMaxValue(range))
			{
				MyRange.getInputEdit(range).setText(""+MyRange.getMaxValue(range));
			}			
		}
		MyRange.getInputEdit(range).setSelection(MyRange.getInputEdit(range).getText().length());
	}

	
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{					
	}

	
	public final void afterTextChanged(Editable s)
	{
		try
		{
			// Empty or non-numeric text is not reported, and the parse error is ignored.
			if(MyRange.getOnChangeListener(range) != null)
			{
				MyRange.getOnChangeListener(range).onChange(Integer.parseInt( MyRange.getInputEdit(range).getText().toString() ));						
			}
		}
		catch(NumberFormatException ex)
		{						
		}					
	}
}
