/*
 * Runs on its own thread to change the password. It reads the old and new values from the
 * listener's fields, sends them to the UserPswEdit address, and posts the server's message to the
 * activity's handler. On success it clears the stored password and finishes the activity; any
 * exception is posted to the handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3244229.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {
    final ChangePasswordSubmitListener listener;

    PasswordChangeTask(ChangePasswordSubmitListener changePasswordSubmitListener) {
        this.listener = changePasswordSubmitListener;
    }

    @Override
    public final void run() {
        try {
            String oldPassword = this.listener.oldPassword.getText().toString();
            String newPassword = this.listener.newPassword.getText().toString();
            ChangePasswordActivity changePasswordActivity = this.listener.layout.activity;
            PasswordChangeResponse passwordChangeResponse = new PasswordChangeResponse(HttpClient.request(changePasswordActivity, String.valueOf(UrlConfig.getBaseUrl(changePasswordActivity, "")) + "/passport/" + ("UserPswEdit." + UrlConfig.fileExtension) + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + UrlConfig.getCommonParams(changePasswordActivity), 0, false, true));
            String message = passwordChangeResponse.result.message;
            // The message is posted before success is checked, so it is sent for both outcomes.
            ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordResultPoster(this, message));
            if (passwordChangeResponse.result.success) {
                // Only the password entry in the login preferences is cleared; the stored login
                // string stays.
                SharedPreferences.Editor editor = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                this.listener.layout.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordErrorPoster(this, e));
        }
    }
}
