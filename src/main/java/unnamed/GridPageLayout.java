/*
 * A LinearLayout that inflates R.layout.module_grid into itself and exposes its MyGridView; the
 * ModulePageLayout argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.ModulePageLayout;
import cn.zhui.client3244229.component.MyGridView;

public final class GridPageLayout extends LinearLayout {
  public MyGridView gridView;

  public GridPageLayout(ModulePageLayout layout, Context context){
    super(context);
    
    inflate(context, R.layout.module_grid, this);
    
    // Looked up after inflate; stays null if the layout has no module_grid_view.
    this.gridView = ((MyGridView)findViewById(R.id.module_grid_view));
  }
}
