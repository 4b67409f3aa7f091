package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

/**
 * Dialog button listener that only dismisses the dialog. The view argument is not kept.
 */
public final class DismissDialogListener3 implements
        DialogInterface.OnClickListener {
    public DismissDialogListener3(WeShopOrderSubmitView paramWeShopOrderSubmitView) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
