/*
 * Runnable that fills an ActionView from its loaded response and then marks it loaded. For display
 * type 0 it adds one view per group, followed by a right-aligned row of action buttons, each wired
 * to ActionButtonClickListener. Any other display type goes to addResponseView instead. Afterwards
 * it sets the host activity's title, marks the view loaded, and replays an activity result that
 * ActivityResultHandler stored while the view was still loading.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuilder implements Runnable
{
	public ActionViewBuilder(ActionView actionView)
	{
		this.actionView = actionView;
	}
	
	/**
	 * Package-visible because ActionButtonClickListener reads it when submitting the form.
	 */
	final ActionView actionView;

	public final void run()
	{
        if (ActionView.getResponse(actionView).displayType == 0)
		{
            int groupCount = ActionView.getResponse(actionView).groups.size();   //源对象数量

            for (int i = 0; i < groupCount; i++)
			{
				// A group that throws is skipped silently, so the remaining groups are still
				// added. The index passed is the group's position in the response.
				try
				{
                    ActionView.addGroupView(actionView, ActionView.getContainer(actionView), ActionView.getResponse(actionView).groups.get(i), i);
				}
				catch(Exception e)
				{
					
				}
            }
            ActionView.afterGroupsAdded(actionView);
            LinearLayout linearLayout = new LinearLayout(ActionView.getHostActivity(actionView));
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.RIGHT | Gravity.TOP);

            // The button row is added to the container only when the response has at least one
            // action.
            if (ActionView.getResponse(actionView).actions != null
					&& ActionView.getResponse(actionView).actions.size() > 0)
			{
				for (int i = 0; i < ActionView.getResponse(actionView).actions.size(); i++)
				{
                    Button button = new Button(ActionView.getHostActivity(actionView));
					button.setBackgroundResource(R.drawable.btn_top);
					button.setTextColor(actionView.getResources().getColor(
									R.color.dark_text));
					button.setText(((ActionItem) ActionView.getResponse(actionView).actions.get(i)).title);
					button.setTextSize(20);
					button.setPadding(60, 15, 60, 15);
					final ActionItem actionItem = ((ActionItem) ActionView.getResponse(actionView).actions
							.get(i));
					final ArrayList<ActionGroup> groups = ActionView.getResponse(actionView).groups;
					button.setOnClickListener(new ActionButtonClickListener(this, actionItem, groups));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 20, 8, 0);
                    linearLayout.addView(button, lp);
                    // Removing before adding keeps the row from being added twice while the loop
                    // runs. It ends up once at the container's end, holding every button.
                    ActionView.getContainer(actionView).removeView(linearLayout);
                    ActionView.getContainer(actionView).addView(linearLayout, new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));
					
				}
			}
		}
		else
		{
            ActionView.addResponseView(actionView, ActionView.getContainer(actionView), ActionView.getResponse(actionView));
		}
        ActionView.getHostActivity(actionView).showTitle(ActionView.getResponse(actionView).title, null);
        ActionView.setLoaded(actionView, true);
        // This check follows setLoaded, so later results go straight to handleActivityResult. The
        // stored result is delivered once and then cleared.
        if (ActionView.hasPendingResult(actionView))
		{
            actionView.handleActivityResult(ActionView.getPendingRequestCode(actionView), ActionView.getPendingResultCode(actionView), ActionView.getPendingData(actionView));
            ActionView.setHasPendingResult(actionView, false);
		}
		
	}
}
