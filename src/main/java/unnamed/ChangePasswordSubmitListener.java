/*
 * On each click of submit, starts a new thread running PasswordChangeTask with this listener, so
 * the request runs off the UI thread; the task reads both field values through here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3244229.ChangePasswordActivity;

final class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordLayout layout;
    final EditText oldPassword;
    final EditText newPassword;

    ChangePasswordSubmitListener(ChangePasswordLayout changePasswordLayout, ChangePasswordActivity changePasswordActivity, EditText oldPasswordText, EditText newPasswordText) {
        this.layout = changePasswordLayout;
        this.oldPassword = oldPasswordText;
        this.newPassword = newPasswordText;
    }

    @Override
    public final void onClick(View view) {
        new Thread(new PasswordChangeTask(this)).start();
    }
}
