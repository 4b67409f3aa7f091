/*
 * One options row: its title, and a type that selects the row's click action and id.
 */
package unnamed;

import cn.zhui.client3244229.OptionListActivity;

public final class OptionItem {
    String title = "";
	int type = 0;
	
    public OptionItem(OptionListActivity activity, String title, int type) {
    	this.title = title;
        this.type = type;
    }
}
