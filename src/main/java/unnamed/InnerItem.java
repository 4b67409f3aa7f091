package unnamed;

import java.io.Serializable;

/** Hands a whole group along with the item opened from it, so the page can show its tabs. */
public class InnerItem implements Serializable {
	public boolean showTabs;
	public ActionGroup group;
	public ActionItem parent;
	/** As a request an action view sends: the endpoint, its query, the page asked for and the form posted. */
	public String path;
	public String params;
	public int mode;
	public String container;

	public InnerItem(boolean showTabs, ActionGroup group, ActionItem parent) {
		this.showTabs = showTabs;
		this.group = group;
		this.parent = parent;
	}
}
