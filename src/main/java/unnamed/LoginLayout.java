/*
 * Inflates the login form into this layout, attaches a LoginClickListener with the username and
 * password fields to the login button, and sets the activity's title to the login string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.LoginActivity;
import cn.zhui.client3244229.R;

public final class LoginLayout extends RelativeLayout {
    final LoginActivity activity;

    public LoginLayout(LoginActivity loginActivity, Context context) {
        super(context);
        this.activity = loginActivity;
        // The lookups below depend on the form having been inflated into this layout first.
        inflate(context, R.layout.login, this);
        EditText usernameText = (EditText) findViewById(R.id.username);
        EditText passwordText = (EditText) findViewById(R.id.password);
        ((TextView) findViewById(R.id.loginbutton)).setOnClickListener(new LoginClickListener(this, loginActivity, usernameText, passwordText));
        loginActivity.setTitleBar(getResources().getString(R.string.login), null);
    }
}
