package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3244229.view.ActionView;

/**
 * Keeps one comma-terminated list of checked values per group key, for example "a,b," after
 * checking a and then b.
 */
public final class CatalogCheckListener implements CompoundButton.OnCheckedChangeListener
{
	public CatalogCheckListener(ActionView actionView, ActionGroup group)
	{
		this.actionView = actionView;
		this.group = group;
	}
	
	private ActionView actionView;
	private ActionGroup group;

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		CatalogOption option = (CatalogOption) buttonView.getTag();
		if(isChecked==true)
		{
			// When the list is empty, a new pair is added. Otherwise an existing pair with this key
			// is extended, and a key with no pair yet gets a new one.
			if(ActionView.getCheckedValues(actionView)==null || ActionView.getCheckedValues(actionView).size()<=0)
			{
                ActionView.getCheckedValues(actionView).add(new ActionLinkPair(actionView, group.key, option.value+","));
			}
			else
			{
                boolean found = false;
                for(int i = 0; i<ActionView.getCheckedValues(actionView).size(); i++)
                {
                    if(((ActionLinkPair) ActionView.getCheckedValues(actionView).get(i)).first.equals(group.key))
					{
                        found = true;
                        // A value is not added again if the stored text already holds it as an entry.
                        if((","+((ActionLinkPair) ActionView.getCheckedValues(actionView).get(i)).second).indexOf(","+option.value+",")<0)
						{
                            ((ActionLinkPair) ActionView.getCheckedValues(actionView).get(i)).second+= option.value+",";
						}
					}
				}
                if(!found)
                {
                    ActionView.getCheckedValues(actionView).add(new ActionLinkPair(actionView, group.key, option.value+","));
                }
			}
		}
		else
		{
            for(int i = 0; i<ActionView.getCheckedValues(actionView).size(); i++)
			{
                if(((ActionLinkPair) ActionView.getCheckedValues(actionView).get(i)).first.equals(group.key))
				{
                    // Unchecking removes the "value," entry from the group's text.
                    if(((ActionLinkPair) ActionView.getCheckedValues(actionView).get(i)).second.indexOf(option.value)>=0)
					{
                        ((ActionLinkPair) ActionView.getCheckedValues(actionView).get(i)).second = (","+((ActionLinkPair) ActionView.getCheckedValues(actionView).get(i)).second).replace(","+option.value+",", ",").substring(1);
					}
				}
			}			
		}					
	}
}
