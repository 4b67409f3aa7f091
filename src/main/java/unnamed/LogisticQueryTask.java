/*
 * Runs the logistics query for the chosen entry's actionParam and dismisses the view's progress
 * dialog whether it succeeds or fails. On success it posts LogisticResultPoster with the result to
 * the view's handler. A thrown exception prints the trace and shows the generic server-error
 * message instead of posting.
 */
package unnamed;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.view.WeShopLogisticView;

final class LogisticQueryTask
  implements Runnable
{
  final LogisticItemClickListener listener;

  LogisticQueryTask(LogisticItemClickListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void run()
  {
    try
    {
      LogisticResult result = ServerApi.queryLogistics(WeShopLogisticView.getActivity(this.listener.logisticView), this.listener.item.actionParam);
      WeShopLogisticView.getProgressDialog(this.listener.logisticView).dismiss();
      WeShopLogisticView.getHandler(this.listener.logisticView).post(new LogisticResultPoster(this, result));
    }
    catch (Exception e)
    {
      WeShopLogisticView.getProgressDialog(this.listener.logisticView).dismiss();
      e.printStackTrace();
      ActionDispatcher.showMessage(WeShopLogisticView.getActivity(this.listener.logisticView), WeShopLogisticView.getActivity(this.listener.logisticView).getString(R.string.toast_server_error), null);
    }
  }
}
