package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3244229.LoginActivity;

final class LoginClickListener implements DialogInterface.OnClickListener {
	private AccountClickListener accountListener;
	
    LoginClickListener(AccountClickListener listener)    {
    	accountListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        Intent intent = new Intent();
        intent.setClass(accountListener.panel.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        accountListener.panel.activity.startActivity(intent);
        accountListener.panel.activity.finish();
    }
}
