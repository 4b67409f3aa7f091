/*
 * Inflates the change-username form into this layout, hands the new-username and password fields
 * to ChangeUsernameSubmitListener on the submit text, and sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3244229.ChangeUsernameActivity;
import cn.zhui.client3244229.R;

public final class ChangeUsernameLayout extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameLayout(ChangeUsernameActivity changeUsernameActivity, Context context) {
        super(context);
        this.activity = changeUsernameActivity;
        // Inflating first puts the form's views into this layout, so the findViewById lookups
        // below can find them.
        inflate(context, R.layout.changeusername, this);
        EditText usernameText = (EditText) findViewById(R.id.newusername);
        EditText passwordText = (EditText) findViewById(R.id.changeuserpassword);
        ((TextView) findViewById(R.id.submitusername)).setOnClickListener(new ChangeUsernameSubmitListener(this, changeUsernameActivity, usernameText, passwordText));
        changeUsernameActivity.setTitleBar(getResources().getString(R.string.username_title), null);
    }
}
