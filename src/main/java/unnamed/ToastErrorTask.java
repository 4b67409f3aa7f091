/*
 * Runnable that CatalogSpinnerListener posts to the UI thread to show an exception's message as a
 * long toast on the listener's host activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.view.ActionView;

final class ToastErrorTask implements Runnable
{
    private CatalogSpinnerListener owner;
    private Exception error;

    ToastErrorTask(CatalogSpinnerListener f,Exception e)
    {
        this.owner=f;
        this.error=e;
    }

    public final void run()
    {
        Toast.makeText(ActionView.getHostActivity(owner.actionView), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
