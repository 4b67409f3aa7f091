/*
 * Plus-button handler for a MyRange counter. It raises the number by one while it is below both
 * 99999 and the range's maximum, then reports the current value to the increase listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener
{
	private MyRange range;
	public RangeIncrementListener(MyRange m)
	{
		this.range = m;
	}
	
	public final void onClick(View v)
	{			
		try
		{
			// Example: with a maximum of 10, 9 becomes 10 and 10 stays 10. The listener is called
			// in both cases.
			if(Integer.parseInt(MyRange.getInputEdit(range).getText().toString()) < 99999 && Integer.parseInt(MyRange.getInputEdit(range).getText().toString()) < MyRange.getMaxValue(range))
			{
				int value = Integer.parseInt( MyRange.getInputEdit(range).getText().toString() ) + 1;
				MyRange.getInputEdit(range).setText(""+value);					
			}
			MyRange.getInputEdit(range).setSelection(MyRange.getInputEdit(range).getText().length());	
			if(MyRange.getOnIncreaseListener(range) != null)
			{
				//解析当前值，非法输入时进入catch
				MyRange.getOnIncreaseListener(range).onChange(Integer.parseInt( MyRange.getInputEdit(range).getText().toString() ));
			}
		}
		catch(NumberFormatException e)
		{
			// Non-numeric text, including an empty field, is reset to 1 without calling the
			// listener.
			MyRange.getInputEdit(range).setText("1");
			MyRange.getInputEdit(range).setSelection(MyRange.getInputEdit(range).getText().length());								
		}					
	}
}
