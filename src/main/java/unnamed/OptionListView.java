/*
 * Inflates the option list layout into itself and stores its ListView on the activity with
 * one-pixel dividers. Only then does it call initMenuList, so the activity's listView field is set
 * before the menu is built.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.OptionListActivity;
import cn.zhui.client3244229.R;

public final class OptionListView extends RelativeLayout{
    public OptionListView(OptionListActivity activity, Context context){
    	super(context);
      	LayoutInflater inflater = LayoutInflater.from(getContext());
      	inflater.inflate(R.layout.option_list_activity, this);
        activity.listView = ((ListView)findViewById(R.id.option_list_menu));
        activity.listView.setDividerHeight(1);
        OptionListActivity.initMenuList(activity);
    }
}
