package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3244229.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    final LoginLayout layout;
    private EditText usernameText;
    private EditText passwordText;

    LoginClickListener(LoginLayout loginLayout, LoginActivity loginActivity, EditText usernameText, EditText passwordText) {
        this.layout = loginLayout;
        this.usernameText = usernameText;
        this.passwordText = passwordText;
    }

    @Override
    public final void onClick(View view) {
        String username = this.usernameText.getText().toString().trim();
        String password = this.passwordText.getText().toString().trim();
        if (username == null || password == null || username.equals("") || password.equals("")) {
            return;
        }
        new Thread(new LoginTask(this, username, password)).start();
    }
}
