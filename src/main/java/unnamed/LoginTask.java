/*
 * Runs a login request off the UI thread. It builds the UserLogin URL from the base URL, the
 * encoded username and password and the common parameters, then parses the reply. On success it
 * stores the login string and ends LoginActivity with RESULT_OK; otherwise the reply or the
 * exception is posted to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3244229.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener listener;
    private String username;
    private String password;

    LoginTask(LoginClickListener loginClickListener, String username, String password) {
        this.listener = loginClickListener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity loginActivity = this.listener.layout.activity;
            // URLEncoder.encode turns a space into + and reserved characters into percent escapes,
            // so a password such as a&b cannot split the query.
            LoginResponse loginResponse = new LoginResponse(HttpClient.request(loginActivity, String.valueOf(UrlConfig.getBaseUrl(loginActivity, "")) + "/passport/" + ("UserLogin." + UrlConfig.fileExtension) + "?u=" + URLEncoder.encode(this.username) + "&p=" + URLEncoder.encode(this.password) + UrlConfig.getCommonParams(loginActivity), 0, false, true));
            if (loginResponse.result.success) {
                UrlConfig.loginStr = loginResponse.loginStr;
                SharedPreferences.Editor editor = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginResponse.loginStr);
                editor.putString("username", this.username);
                // Only the username and login string are kept; the password entry is overwritten
                // with an empty string.
                editor.putString("password", "");
                editor.commit();
                this.listener.layout.activity.setResult(Activity.RESULT_OK);
                this.listener.layout.activity.finish();
                return;
            }
            // A failed reply is handed to the handler so its result is dealt with on the UI
            // thread.
            LoginActivity.getHandler(this.listener.layout.activity).post(new LoginResultPoster(this, loginResponse));
        } catch (Exception e) {
            LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorPoster(this, e));
        }
    }
}
