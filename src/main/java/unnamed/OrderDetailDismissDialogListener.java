/*
 * Dialog button handler that only dismisses the dialog it was pressed on; the page passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

public final class OrderDetailDismissDialogListener implements
        DialogInterface.OnClickListener {
    public OrderDetailDismissDialogListener(WeShopOrderDetailPage page) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
