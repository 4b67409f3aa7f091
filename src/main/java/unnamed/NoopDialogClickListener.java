/*
 * Dialog button listener whose click does nothing, so pressing the button only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3244229.BaseActivity;

public final class NoopDialogClickListener implements DialogInterface.OnClickListener {
    public NoopDialogClickListener(BaseActivity baseActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
