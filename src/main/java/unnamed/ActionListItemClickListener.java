/*
 * Handles taps on the action groups of the page data: the tapped position indexes the groups list
 * and the group's first item is dispatched. A group with more than one item is dispatched with an
 * InnerItem wrapping the whole group, a single-item group is dispatched alone, and an empty group
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.main;

public final class ActionListItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;

	public ActionListItemClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView view, View itemView, int position, long id) {
		// Taps from the activity's main list view are ignored here, as are positions past the end
		// of the groups list.
		if (view != main.getListView(this.activity) && main.getPageData(this.activity).groups.size() > position) {
			if (((ActionGroup) main.getPageData(this.activity).groups.get(position)).items.size() > 1) {
				ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(position)).items.get(0), new InnerItem(true, (ActionGroup) main.getPageData(this.activity).groups.get(position), null));
			} else if (((ActionGroup) main.getPageData(this.activity).groups.get(position)).items.size() == 1) {
				ActionDispatcher.dispatch(this.activity, (ActionItem) ((ActionGroup) main.getPageData(this.activity).groups.get(position)).items.get(0), null);
			}
		}
	}
}
