/*
 * Serves two roles. As a button listener it reads the username and password fields and starts a
 * LoginTask thread. As a dialog listener it reopens LoginActivity with isExtends set and closes
 * the current account screen. Each constructor fills only the fields its own role uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3244229.LoginActivity;

final class LoginClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    final LoginLayout layout;
    private EditText usernameText;
    private EditText passwordText;
	private AccountClickListener accountListener;

    LoginClickListener(LoginLayout loginLayout, LoginActivity loginActivity, EditText usernameText, EditText passwordText) {
        this.layout = loginLayout;
        this.usernameText = usernameText;
        this.passwordText = passwordText;
    }

    LoginClickListener(AccountClickListener listener)    {
    	this.layout = null;
    	accountListener = listener;
    }

    @Override
    public final void onClick(View view) {
        String username = this.usernameText.getText().toString().trim();
        String password = this.passwordText.getText().toString().trim();
        // Blank input after trimming, for example a username of only spaces, stops here without
        // sending a request.
        if (username == null || password == null || username.equals("") || password.equals("")) {
            return;
        }
        new Thread(new LoginTask(this, username, password)).start();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        Intent intent = new Intent();
        intent.setClass(accountListener.panel.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        accountListener.panel.activity.startActivity(intent);
        // Finishing right after startActivity leaves the new login screen in place of the current
        // one.
        accountListener.panel.activity.finish();
    }
}
