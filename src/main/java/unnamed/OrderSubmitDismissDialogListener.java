/*
 * Dialog button handler that only dismisses the dialog it was pressed on; the submit view passed
 * to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

public final class OrderSubmitDismissDialogListener implements
        DialogInterface.OnClickListener {
    public OrderSubmitDismissDialogListener(WeShopOrderSubmitView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
