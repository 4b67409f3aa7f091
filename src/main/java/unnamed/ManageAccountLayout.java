/*
 * Inflates the account screen, stores its list in the activity's accountList field, and fills it
 * with four localized labels whose order matches the positions ManageAccountItemClickListener
 * switches on, then sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3244229.ManageAccountActivity;
import cn.zhui.client3244229.R;

public final class ManageAccountLayout extends RelativeLayout {
    final ManageAccountActivity activity;

    public ManageAccountLayout(ManageAccountActivity manageAccountActivity, Context context) {
        super(context);
        this.activity = manageAccountActivity;
        inflate(context, R.layout.manageaccount, this);
        manageAccountActivity.accountList = (ListView) findViewById(R.id.myaccounts);
        manageAccountActivity.accountList.setDividerHeight(1);
        // A plain ArrayAdapter with the platform's simple_list_item_1 row shows each string as one
        // text line; reordering this array changes which screen each row opens.
        manageAccountActivity.accountList.setAdapter(new ArrayAdapter(manageAccountActivity, android.R.layout.simple_list_item_1, new String[]{manageAccountActivity.getString(R.string.username_title), manageAccountActivity.getString(R.string.change_password), manageAccountActivity.getString(R.string.changeloginaccount), manageAccountActivity.getString(R.string.message_personinfomessage)}));
        manageAccountActivity.accountList.setOnItemClickListener(new ManageAccountItemClickListener(this, manageAccountActivity));
        manageAccountActivity.setTitleBar(getResources().getString(R.string.accounts), null);
    }
}
