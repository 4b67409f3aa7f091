/*
 * Runnable that CatalogSpinnerListener posts to show the server's failure message as a long toast
 * over the ActionView's host activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3244229.view.ActionView;

final class ToastMessageTask implements Runnable
{
    private CatalogSpinnerListener owner;
    private String message;

    ToastMessageTask(CatalogSpinnerListener f,String s)
    {
        this.owner=f;
        this.message=s;
    }

    public final void run()
    {
        Toast.makeText(ActionView.getHostActivity(owner.actionView), message, Toast.LENGTH_LONG).show();
    }
}
