/*
 * Inflates the change-password form into this layout, wires its submit text to a listener that
 * holds the old and new password fields, and sets the activity's title bar.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.ChangePasswordActivity;
import cn.zhui.client3244229.R;

public final class ChangePasswordLayout extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity changePasswordActivity, Context context) {
        super(context);
        this.activity = changePasswordActivity;
        // The field lookups below must come after inflate, since findViewById only searches
        // children already added to this layout.
        inflate(context, R.layout.changepassword, this);
        EditText oldPasswordText = (EditText) findViewById(R.id.oldpassword);
        EditText newPasswordText = (EditText) findViewById(R.id.newpassword);
        ((TextView) findViewById(R.id.submitpassword)).setOnClickListener(new ChangePasswordSubmitListener(this, changePasswordActivity, oldPasswordText, newPasswordText));
        changePasswordActivity.setTitleBar(getResources().getString(R.string.password_title), null);
    }
}
