/*
 * A LinearLayout that inflates R.layout.module_list into itself and exposes its MyListView; the
 * ModulePageLayout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ModulePageLayout;
import cn.zhui.client3244229.component.MyListView;

public final class ListPageLayout extends LinearLayout {

  public MyListView listView;
  
  public ListPageLayout(ModulePageLayout layout, Context context) {
    super(context);

    inflate(context, R.layout.module_list, this);

    // Looked up after inflate; stays null if the layout has no module_list_view.
    this.listView = ((MyListView)findViewById(R.id.module_list_view));
  }
}
