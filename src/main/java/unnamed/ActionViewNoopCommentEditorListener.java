/*
 * Editor action listener that ignores its ActionView and handles no action, returning false so the
 * TextView's default editor behaviour still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3244229.view.ActionView;

public final class ActionViewNoopCommentEditorListener implements TextView.OnEditorActionListener
{
	public ActionViewNoopCommentEditorListener(ActionView view)
	{
	}

	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
        return false;
	}
}
