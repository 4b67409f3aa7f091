/*
 * Copies the current values of an ActionView's form fields into a Bundle, keyed by each field's
 * group key.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3244229.view.ActionView;

public final class ActionBundleWriter implements BundleFiller
{
	public ActionBundleWriter(ActionView actionView)
	{
		this.actionView = actionView;
	}
	
	private ActionView actionView;
	
	  /**将各字段的值写入bundle*/
	@Override
	public final void write(Bundle bundle)
	{
        // Text fields are stored as strings and spinners as the selected index. A field of any
        // other view type is skipped and leaves no entry in the bundle.
        for(ActionFieldView field : ActionView.getFields(actionView))
		{
			if(field.view instanceof EditText)
			{
				bundle.putString(field.group.key, ((EditText)field.view).getText().toString());				
			}
			else if(field.view instanceof Spinner)
			{
				bundle.putInt(field.group.key, ((Spinner)field.view).getSelectedItemPosition());				
			}
		}		
	}
}
