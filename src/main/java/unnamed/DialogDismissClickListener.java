/*
 * View click handler that dismisses the dialog given at construction; the submit view argument is
 * accepted but not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3244229.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener implements View.OnClickListener {
    private Dialog dialog;

    public DialogDismissClickListener(WeShopOrderSubmitView submitView,
            Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
