/*
 * Maps a tap on the account list to a screen: positions 0 to 3 open the change-username,
 * change-password, login and user-info activities, in the order ManageAccountLayout lists its four
 * entries. Every launch carries isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3244229.ChangePasswordActivity;
import cn.zhui.client3244229.ChangeUsernameActivity;
import cn.zhui.client3244229.LoginActivity;
import cn.zhui.client3244229.ManageAccountActivity;
import cn.zhui.client3244229.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountLayout layout;

    ManageAccountItemClickListener(ManageAccountLayout manageAccountLayout, ManageAccountActivity manageAccountActivity) {
        this.layout = manageAccountLayout;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // For example, a tap on the second row arrives as position 1 and opens
        // ChangePasswordActivity.
        switch (position) {
            case 0:
                intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(this.layout.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(this.layout.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(this.layout.activity, UserInfoActivity.class);
                break;
        }
        // The extra is added in every case, including the switch to LoginActivity.
        intent.putExtra("isExtends", true);
        this.layout.activity.startActivity(intent);
    }
}
