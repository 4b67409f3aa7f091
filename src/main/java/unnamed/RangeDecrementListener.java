/*
 * Minus-button handler for a MyRange counter. It lowers the number by one, but not below 1, then
 * tells the decrease listener the current value.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener
{
	private MyRange range;
	public RangeDecrementListener(MyRange m)
	{
		this.range = m;
	}
	
	public final void onClick(View v)
	{			
		try
		{
			int value = Integer.parseInt( MyRange.getInputEdit(range).getText().toString() );
			// Example: 3 becomes 2. At 1 or below the text stays as it is, yet the listener still
			// receives the current value.
			if(value > 1)
			{
				MyRange.getInputEdit(range).setText(""+(value-1));
				MyRange.getInputEdit(range).setSelection(MyRange.getInputEdit(range).getText().length());	
			}
			if(MyRange.getOnDecreaseListener(range) != null)
			{
				//解析当前值，非法输入时进入catch
				MyRange.getOnDecreaseListener(range).onChange(Integer.parseInt( MyRange.getInputEdit(range).getText().toString() ));
			}
		}
		catch(NumberFormatException e)
		{
			// Text that is not a number is reset to 1, and the listener is not called.
			MyRange.getInputEdit(range).setText("1");
			MyRange.getInputEdit(range).setSelection(MyRange.getInputEdit(range).getText().length());								
		}					
	}
}
