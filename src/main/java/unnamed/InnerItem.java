package unnamed;

import java.io.Serializable;

/** Hands a whole group along with the item opened from it, so the page can show its tabs. */
public class InnerItem implements Serializable {
	public boolean showTabs;
	public ActionGroup group;
	public ActionItem parent;

	public InnerItem(boolean showTabs, ActionGroup group, ActionItem parent) {
		this.showTabs = showTabs;
		this.group = group;
		this.parent = parent;
	}
}
