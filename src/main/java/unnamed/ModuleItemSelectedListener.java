/*
 * Records, for the holder's row, whether its adapter view is on its first entry. Selecting
 * position 0 stores true in the page layout's checked-state list at the holder's position, and any
 * other position stores false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.component.ModulePageLayout;

final class ModuleItemSelectedListener implements AdapterView.OnItemSelectedListener {
  private ModuleItemHolder holder;

  ModuleItemSelectedListener(ModuleItemHolder holder, ModulePageLayout layout) {
    this.holder = holder;
  }

  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    if (position == 0) {
      ModulePageLayout.getCheckedStates(holder.layout).set(holder.position, Boolean.valueOf(true));
      return;
    }
    ModulePageLayout.getCheckedStates(holder.layout).set(holder.position, Boolean.valueOf(false));
  }

  /**
   * Clearing the selection leaves the stored state unchanged.
   */
  public final void onNothingSelected(AdapterView parent)
  {
  }
}
