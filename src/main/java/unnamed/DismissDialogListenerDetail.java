package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopOrderDetailPage;

/**
 * Dialog button listener that only dismisses the dialog. The page argument is not kept.
 */
public final class DismissDialogListenerDetail implements
        DialogInterface.OnClickListener {
    public DismissDialogListenerDetail(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
