/*
 * Selects one logistics entry from a shared list. It clears selected on every item, marks its own
 * item, redraws the list through the view's item adapter, and then starts LogisticQueryTask on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3244229.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener
  implements View.OnClickListener
{
  final WeShopLogisticView logisticView;
  private List items;
  final ActionItem item;

  public LogisticItemClickListener(WeShopLogisticView logisticView, List items, ActionItem item)
  {
    this.logisticView = logisticView;
    this.items = items;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    // The loop only exits through the branch at i == size, so an empty list still marks the item,
    // redraws and starts the query.
    for (int i = 0; ; i++)
    {
      if (i >= this.items.size())
      {
        this.item.selected = true;
        this.logisticView.showItems(this.items, WeShopLogisticView.getItemAdapter(this.logisticView));
        new Thread(new LogisticQueryTask(this)).start();
        return;
      }
      ((ActionItem)this.items.get(i)).selected = false;
    }
  }
}
